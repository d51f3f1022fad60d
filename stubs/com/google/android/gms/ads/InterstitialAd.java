// Stands in for Google Mobile Ads' full-screen ad (an ad service, not served anywhere reachable):
// loadAd fetches nothing, so it never reports loaded and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    /**
     * No ad unit ID is needed here; the library's loadAd throws when none was set.
     */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
