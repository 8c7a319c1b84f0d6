/*
 * Each loader reads its name, ad id and network type from one JSON section, falling back to a
 * shared default section for an empty id or type. loadAds makes a single interstitial request per
 * loaded flag, and showAds later uses that ad if the SDK reports it ready. If no ad is ready,
 * showAds hands type and id to AdConfig.loadInterstitial instead. Every show records its time in
 * shared preferences under a key built from the loader's name. The error listener is static, so
 * every loader reports to whichever listener was set last.
 */
package a.a;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONObject;

// Loads and shows the interstitial of one placement (a section of the ads config)
class AdLoader {

    /**
     * Shared by all loaders: each constructor overwrites it, so the most recently built loader
     * decides where every error goes.
     */
    private static AdsListener listener;

    private String name = "";
    private String adId = "";
    private String adType = "";
    private JSONObject defaultConfig;
    private boolean loaded;
    private boolean shown;
    private InterstitialAd admobAd;
    private com.facebook.ads.InterstitialAd facebookAd;

    AdLoader(JSONObject section, Activity activity, AdsListener adsListener) {
        setListener(adsListener);
        init(section, activity, true);
    }

    static void setListener(AdsListener adsListener) {
        listener = adsListener;
    }

    void init(JSONObject section, Activity activity, boolean reset) {
        // The current name is the fallback, so a section without a name keeps the earlier one; id
        // and type instead drop to empty and defer to defaultConfig.
        name = JsonHelper.getString(section, StringKeys.decode(StringKeys.KEY_NAME), name);
        adId = JsonHelper.getString(section, StringKeys.decode(StringKeys.KEY_AD_ID), "");
        adType = JsonHelper.getString(section, StringKeys.decode(StringKeys.KEY_TYPE), "");
        // With reset false a refreshed section keeps both flags, so an ad already requested is not
        // requested again.
        if (reset) {
            loaded = false;
            shown = false;
        }
    }

    void setDefaultConfig(JSONObject defaultConfig) {
        this.defaultConfig = defaultConfig;
    }

    String getName() {
        return name;
    }

    void setName(String name) {
        this.name = name;
    }

    String getAdId() {
        // An empty own id takes the default section's; with defaultConfig null, JsonHelper gives
        // "", which matches no network in loadAds.
        return TextUtils.isEmpty(adId) ? JsonHelper.getString(defaultConfig, StringKeys.decode(StringKeys.KEY_AD_ID), "") : adId;
    }

    String getAdType() {
        return TextUtils.isEmpty(adType) ? JsonHelper.getString(defaultConfig, StringKeys.decode(StringKeys.KEY_TYPE), "") : adType;
    }

    // false lets the next loadAds request a new ad even though one was requested before
    void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    boolean wasShown() {
        return shown;
    }

    /**
     * loaded marks a request sent, not an ad received. An unknown type reports to the listener and
     * leaves loaded false, so each later call reports again rather than staying silent.
     */
    void loadAds(Activity activity) {
        if (loaded) {
            return;
        }
        if (getAdType().equalsIgnoreCase(StringKeys.decode(StringKeys.TYPE_ADMOB))) {
            admobAd = new InterstitialAd(activity);
            admobAd.setAdUnitId(getAdId());
            admobAd.loadAd(new AdRequest.Builder().build());
        } else if (getAdType().equalsIgnoreCase(StringKeys.decode(StringKeys.TYPE_FACEBOOK))) {
            facebookAd = new com.facebook.ads.InterstitialAd(activity, getAdId());
            facebookAd.loadAd();
        } else {
            if (listener != null)
                listener.onError(name, AdConfig.decodeString(15118, -11098) + name);
            return;
        }
        // Set only after a request went out, so the error branch above never blocks a retry.
        loaded = true;
    }

    /**
     * Ready checks come first so a preloaded ad shows at once; otherwise a fresh load is started.
     */
    void showAds(Activity activity) {
        if (admobAd != null && admobAd.isLoaded()) {
            admobAd.show();
        } else if (facebookAd != null && facebookAd.isAdLoaded()) {
            facebookAd.show();
        } else {
            AdConfig.loadInterstitial(getAdType(), getAdId(), activity);
        }
        // Set on every path, even when only a fresh load was started.
        shown = true;
        // The time is whole seconds cast to int, e.g. 5,000,999 ms gives 5000; commit writes
        // synchronously, so a read straight after sees it.
        activity.getSharedPreferences(AdConfig.decodeString(15152, 8980), Context.MODE_PRIVATE).edit().putInt(AdConfig.decodeString(15139, -23849) + name, (int) (System.currentTimeMillis() / 1000)).commit();
    }
}
