package com.dalrovex.walletmanager.Util;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;

/**
 * Sizes the banner ads that unpaid users see.
 */
public class AdsUtil {

    /**
     * A banner as wide as the screen, in dp.
     */
    public static AdSize getAdSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int adWidth = (int) (metrics.widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
}
