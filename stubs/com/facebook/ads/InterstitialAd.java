// Stand-in for Audience Network's InterstitialAd: no registry here serves the SDK, and ads come from an ad service.
// A load always succeeds and is reported later on the main looper; show() writes a line naming the placement to the log.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * The SDK's show opens the full-screen ad instead.
     */
    public void show() {
        loaded = false;
        Log.i("FacebookAds", "interstitial shown: " + placementId);
    }
}
