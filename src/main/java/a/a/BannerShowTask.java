/*
 * Runs exactly as BannerTask: any standing banner is removed, then this ad view is added with the
 * given layout params.
 */
package a.a;

import android.content.Context;
import android.view.WindowManager;

// The banner of showBanner: the position is already in the layout params' gravity
class BannerShowTask extends BannerTask {

    BannerShowTask(Context context, WindowManager windowManager, String adType, String adId, WindowManager.LayoutParams layoutParams, int pos) {
        super(context, windowManager, adType, adId, layoutParams);
    }
}
