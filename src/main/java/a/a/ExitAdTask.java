/*
 * Publishes the large exit ad only once its load is reported, so a view that never loads never
 * reaches AdConfig.exitAdView.
 */
package a.a;

import android.app.Activity;
import android.view.View;

// Loads the ad of the exit section; once the SDK reports it loaded, showExitAds can show it
class ExitAdTask implements Runnable {

    private final Activity activity;
    private View adView;

    ExitAdTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdInfo adInfo = AdConfig.getAdConfig(activity);
        // The callback reads the field, which is assigned only after createAdView returns; this
        // works because the load is reported later, not during the call. An unknown type gives
        // null and no callback.
        adView = BannerTask.createAdView(activity, adInfo.getAdType(), adInfo.getAdId(), true, new Runnable() {
            @Override
            public void run() {
                AdConfig.exitAdView = adView;
            }
        });
    }
}
