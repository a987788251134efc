// Stand-in for Google Mobile Ads (com.google.android.gms.ads): no ad service is reached here.
package com.google.android.gms.ads.initialization;

/** Told when the ads SDK has started. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
