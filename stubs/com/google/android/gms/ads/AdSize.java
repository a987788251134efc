// Stand-in for Google Mobile Ads (com.google.android.gms.ads): no ad service is reached here.
package com.google.android.gms.ads;

import android.content.Context;

/** The size of a banner, in dp. */
public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as given, in a banner's usual height of 50 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
