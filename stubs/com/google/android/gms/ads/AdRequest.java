// Stands in for Google Mobile Ads' AdRequest (an ad service, not served anywhere reachable): a
// request carries nothing, as no ad is ever fetched.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
