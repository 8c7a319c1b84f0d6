// Stand-in for Google Mobile Ads' AdListener: no registry here serves the SDK, and ads come from an ad service.
package com.google.android.gms.ads;

/**
 * The SDK's also has onAdFailedToLoad.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
