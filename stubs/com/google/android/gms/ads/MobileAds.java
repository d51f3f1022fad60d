// Stands in for Google Mobile Ads' start-up (an ad service, not served anywhere reachable): there
// is no service to start.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
