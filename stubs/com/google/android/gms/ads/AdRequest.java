// Stand-in for Google Mobile Ads (com.google.android.gms.ads): no ad service is reached here.
package com.google.android.gms.ads;

/** A request for an ad. */
public class AdRequest {
    private AdRequest() {
    }

    /** Builds an ad request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
