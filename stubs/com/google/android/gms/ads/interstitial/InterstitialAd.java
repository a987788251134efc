// Stand-in for Google Mobile Ads (com.google.android.gms.ads): no ad service is reached here.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/**
 * A full-screen ad. There is no ad service, so a load request is only logged (tag "Ads"), the
 * callback is never told that an ad loaded, and no ad is ever shown.
 */
public class InterstitialAd {
    private InterstitialAd() {
    }

    /** Asks for an ad of the unit; with no ad service nothing arrives. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        Log.i("Ads", "No ad service: the full-screen ad of " + adUnitId + " does not load");
    }

    /** Shows a loaded ad over the activity; no ad loads here, so nothing calls it. */
    public void show(Activity activity) {
    }
}
