/*
 * Audience Network counterpart of AdmobInterstitialListener: onAdLoaded shows the very
 * InterstitialAd it was built with, so it has to be that ad's own listener.
 */
package a.a;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

// Shows a Facebook interstitial as soon as it has loaded
class FacebookInterstitialListener implements InterstitialAdListener {

    private final InterstitialAd interstitialAd;

    FacebookInterstitialListener(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }
}
