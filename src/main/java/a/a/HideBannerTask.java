/*
 * Removes AdConfig.bannerLayout from the given window manager and clears the field, so running it
 * again, or with no banner standing, does nothing.
 */
package a.a;

import android.view.WindowManager;

// Takes the banner that stands out of the window
class HideBannerTask implements Runnable {

    private final WindowManager windowManager;

    HideBannerTask(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    @Override
    public void run() {
        if (AdConfig.bannerLayout != null) {
            windowManager.removeView(AdConfig.bannerLayout);
            AdConfig.bannerLayout = null;
        }
    }
}
