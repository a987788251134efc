// Stand-in for Google Mobile Ads (com.google.android.gms.ads): no ad service is reached here.
package com.google.android.gms.ads.initialization;

/** What the ads SDK reports once it has started. */
public interface InitializationStatus {
}
