/*
 * The dialog uses the exit ad that ExitAdTask published in AdConfig.exitAdView; if none was
 * published, it builds a large ad view that loads while the dialog is open. OK finishes the
 * activity; Cancel, with a null listener, only dismisses. An unknown network gives no view, and
 * the dialog still shows without an ad.
 */
package a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

// Asks before the activity closes, with the exit ad in the dialog
class ExitAdShowTask implements Runnable {

    private final Activity activity;
    private final String adType;
    private final String adId;

    ExitAdShowTask(Activity activity, String adType, String adId) {
        this.activity = activity;
        this.adType = adType;
        this.adId = adId;
    }

    @Override
    public void run() {
        View adView = AdConfig.exitAdView != null ? AdConfig.exitAdView : BannerTask.createAdView(activity, adType, adId, true, null);
        // A preloaded view may still sit in the parent of an earlier dialog; a view can have only
        // one parent, and adding it again would throw IllegalStateException.
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        new AlertDialog.Builder(activity)
                .setView(adView)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
