/*
 * Runnable that, when run, calls AdConfig.loadAndShowAds with the placement id and activity
 * captured at construction.
 */
package a.a;

import android.app.Activity;

class AdShowTask implements Runnable {

    private final Activity activity;
    private final String id;

    AdShowTask(Activity activity, String id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void run() {
        AdConfig.loadAndShowAds(id, activity);
    }
}
