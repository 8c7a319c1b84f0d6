/*
 * Registered on the InterstitialAd it holds, onAdLoaded shows that same ad, so starting a load is
 * enough to have it displayed; other callbacks keep AdListener's defaults.
 */
package a.a;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

// Shows an AdMob interstitial as soon as it has loaded
class AdmobInterstitialListener extends AdListener {

    private final InterstitialAd interstitialAd;

    AdmobInterstitialListener(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded() {
        interstitialAd.show();
    }
}
