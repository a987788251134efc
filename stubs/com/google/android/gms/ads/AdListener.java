// Stand-in for Google Mobile Ads (com.google.android.gms.ads): no ad service is reached here.
package com.google.android.gms.ads;

/** Told about an AdView's ad; in this stand-in no ad ever loads. */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
