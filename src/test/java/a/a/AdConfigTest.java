/*
 * setUp resets the static AdConfig state, because static fields keep their values from one test to
 * the next, and records only the id of each error. store writes a config where the tests expect
 * AdConfig to read it: Base64 of the JSON text under "ads_config" in "ads_prefs". SDK loads are
 * reported on the main looper, so nothing loaded shows until idle runs the queue, and shows()
 * counts the log lines each interstitial show writes. Several tests assert both before and after
 * idle to tell an immediate show from a fresh load.
 */
package a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.util.Base64;
import android.view.Gravity;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

// The library's jobs as an app calls them; the ad SDKs are the stand-ins of stubs/, whose log shows each show
@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    private Activity activity;
    /**
     * Only ids are kept, so assertions check which placement failed, not the message.
     */
    private final List<String> errors = new ArrayList<String>();

    @Before
    public void setUp() {
        AdConfig.adWrappers.clear();
        AdConfig.bannerLayout = null;
        AdConfig.exitAdView = null;
        AdConfig.setAdListener(new AdsListener() {
            @Override
            public void onError(String id, String message) {
                errors.add(id);
            }
        });
        // setup() takes the activity through create, start and resume, so its window can host
        // banners and dialogs.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    // an app's config: single quotes, as org.json reads them
    private void store(String config) {
        // Quotes are swapped before encoding, e.g. {'a': 1} becomes {"a": 1}; NO_WRAP keeps the
        // Base64 on one line, and mode 0 is MODE_PRIVATE.
        activity.getSharedPreferences("ads_prefs", 0).edit()
                .putString("ads_config", Base64.encodeToString(config.replace('\'', '"').getBytes(), Base64.NO_WRAP)).commit();
    }

    private static void idle() {
        // Runs every task posted to the main looper so far, including the SDK load callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int shows(String adUnit) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Matches the exact message whatever the tag; both networks write the same prefix, so
            // distinct unit ids keep their counts apart.
            if (item.msg.equals("interstitial shown: " + adUnit)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void readsWhatTheConfigHolds() {
        // Without a stored config the lists come back as the empty JSON array text.
        assertFalse(AdConfig.hasAdConfig(activity));
        assertEquals("[]", AdConfig.getAppsJson(activity));
        assertEquals("[]", AdConfig.getMoreApp(activity));

        store("{'ads': {'fullscreen': {'type': 'admob', 'id': 'unit-1'}}, 'apps': ['p.one'], 'more_apps': ['p.one', 'p.two']}");
        // Only entries with active 1 are expected in getMoreApp, and without their package key:
        // p.two drops out.
        activity.getSharedPreferences("ads_prefs", 0).edit().putString("more_data", Base64.encodeToString(
                "{'p.one': {'active': 1, 'name': 'One'}, 'p.two': {'active': 0}}".replace('\'', '"').getBytes(), Base64.NO_WRAP)).commit();
        assertTrue(AdConfig.hasAdConfig(activity));
        assertEquals("[\"p.one\"]", AdConfig.getAppsJson(activity));
        assertEquals("[{\"active\":1,\"name\":\"One\"}]", AdConfig.getMoreApp(activity));

        // Text that is not JSON counts as no config, and the rating dialog gives "".
        store("not json");
        assertFalse(AdConfig.hasAdConfig(activity));
        assertEquals("[]", AdConfig.getAppsJson(activity));
        assertEquals("", AdConfig.getRatingDialog(activity));
    }

    @Test
    public void ratingDialogTakesTheCountrysChance() {
        // The test locale's country is US, so the US entry's 100 percent applies; in the FR config
        // it falls to default's 0 percent.
        store("{'ads': {'rate': {'id': 'rate-1', 'country': {'US': {'ad_percent': 100}, 'default': {'ad_percent': 0}}}}}");
        assertEquals("rate-1", AdConfig.getRatingDialog(activity));
        store("{'ads': {'rate': {'id': 'rate-1', 'country': {'FR': {'ad_percent': 100}, 'default': {'ad_percent': 0}}}}}");
        assertEquals("", AdConfig.getRatingDialog(activity));

        store("{'ads': {'rate': {'id': 'rate-1', 'country': {'default': {'ad_percent': 1}}}}}");
        int hits = 0;
        for (int i = 0; i < 20000; i++) {
            if (!AdConfig.getRatingDialog(activity).isEmpty()) hits++;
        }
        // At 1 percent the mean is 200 hits with a standard deviation near 14, so 300 fails only
        // on a real error, e.g. a rate of 2 percent giving about 400.
        assertTrue("1 percent gives about 200 of 20000, not 400: " + hits, hits < 300);
    }

    @Test
    public void loadAdsPreloadsTheFullscreenAdAndSkipsAfterAShow() {
        store("{'ads': {'fullscreen': {'type': 'admob', 'id': 'full-1', 'every': 0}}}");
        AdConfig.loadAds(activity);
        // A second call adds no second wrapper: the placement is kept once.
        AdConfig.loadAds(activity);
        idle();
        assertEquals(1, AdConfig.adWrappers.size());

        AdConfig.showAds(activity);
        assertEquals("the preloaded ad shows at once", 1, shows("full-1"));

        // After a show, loadAds is expected to preload nothing, so showAds must start a fresh load
        // and the count rises only once idle runs it.
        AdConfig.loadAds(activity);
        idle();
        AdConfig.showAds(activity);
        assertEquals("shown less than 30 minutes ago: nothing was preloaded", 1, shows("full-1"));
        idle();
        assertEquals(2, shows("full-1"));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void showAdsWaitsTheSectionsSeconds() {
        // every 600 means a second show within 600 seconds is refused and reported once under the
        // placement name.
        store("{'ads': {'fullscreen': {'type': 'facebook', 'id': 'fb-1', 'every': 600}}}");
        AdConfig.showAds(activity);
        idle();
        assertEquals(1, shows("fb-1"));
        AdConfig.showAds(activity);
        idle();
        assertEquals(1, shows("fb-1"));
        assertEquals("[fullscreen]", errors.toString());
    }

    @Test
    public void loadAdsByIdFollowsOrderAndEvery() {
        store("{'ads': {'level': {'type': 'admob', 'id': 'lvl-1', 'order': 2, 'every': 2}}}");
        // Expected errors are (call + 1) / 2 in integer division: 1, 1, 2, 2 for calls 1 to 4, so
        // calls 1 and 3 are refused and 2 and 4 load.
        for (int call = 1; call <= 4; call++) {
            AdConfig.loadAds("level", activity);
            assertEquals("call " + call, (call + 1) / 2, errors.size());
        }
        idle();
        AdConfig.showAds("level", activity);
        assertEquals("the loaded placement shows", 1, shows("lvl-1"));

        // An unknown placement and a network without interstitials are both reported by their
        // name.
        AdConfig.loadAds("missing", activity);
        assertTrue(errors.contains("missing"));
        store("{'ads': {'offline': {'type': 'other', 'id': 'o-1'}}}");
        AdConfig.loadAds("offline", activity);
        assertTrue("a network without interstitials", errors.contains("offline"));
    }

    @Test
    public void loadAndShowAdsShowsAnAd() {
        store("{'ads': {'level': {'type': 'facebook', 'id': 'fb-2'}}}");
        AdConfig.loadAndShowAds("level", activity);
        // runAdOnUiThread is expected to show again, so after idle the two calls give two shows.
        AdConfig.runAdOnUiThread(activity, "level");
        idle();
        assertEquals(2, shows("fb-2"));
    }

    @Test
    public void loadInterstitialShowsBothNetworksAndNothingElse() {
        AdConfig.loadInterstitial("admob", "g-1", activity);
        AdConfig.loadInterstitial("facebook", "f-1", activity);
        // An unknown type is expected to show nothing; no error is asserted for it.
        AdConfig.loadInterstitial("other", "o-1", activity);
        idle();
        assertEquals(1, shows("g-1"));
        assertEquals(1, shows("f-1"));
        assertEquals(0, shows("o-1"));

        // The device id goes to the Audience Network settings, which log it; the last line under
        // that tag is checked.
        AdConfig.addTest("device-1");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FacebookAds");
        assertEquals("test device: device-1", logs.get(logs.size() - 1).msg);
    }

    @Test
    public void defaultAdsStandInWithoutAConfig() {
        // With no stored config, the default unit serves a placement that has no section; the
        // later per-placement default, "own-1", overrides it for "level".
        AdConfig.setDefaultAds(activity, "app-wide", "admob", 1, 1, 0, 0, 0, 0);
        AdConfig.loadAndShowAds("level", activity);
        AdConfig.setDefaultAds(activity, "level", "own-1", "facebook", 1, 1, 0, 0, 0, 0);
        AdConfig.loadAndShowAds("level", activity);
        idle();
        assertEquals(1, shows("app-wide"));
        assertEquals(1, shows("own-1"));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void removedAdsKeepEveryJobOff() {
        store("{'ads': {'fullscreen': {'type': 'admob', 'id': 'full-1'}, 'banner': {'type': 'admob', 'id': 'b-1'},"
                + " 'exit': {'type': 'admob', 'id': 'e-1'}}}");
        // With ads_removed set, every call below is expected to do nothing at all.
        activity.getSharedPreferences("ads_prefs", 0).edit().putBoolean("ads_removed", true).commit();
        AdConfig.loadAds(activity);
        AdConfig.showAds(activity);
        AdConfig.loadAndShowAds("fullscreen", activity);
        AdConfig.showBanner(activity, 4);
        AdConfig.loadExitAds(activity);
        AdConfig.showExitAds(activity);
        idle();
        assertEquals(0, shows("full-1"));
        assertTrue(AdConfig.adWrappers.isEmpty());
        assertNull(AdConfig.bannerLayout);
        assertFalse(AdConfig.isExitAdLoaded());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void oneBannerStandsUntilHidden() {
        store("{'ads': {'banner': {'type': 'admob', 'id': 'b-1'}}}");
        AdConfig.showBanner(activity, 4);
        idle();
        android.view.View first = AdConfig.bannerLayout;
        assertTrue(first.isAttachedToWindow());
        // pos 4 is expected to place the banner bottom-centre.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((WindowManager.LayoutParams) first.getLayoutParams()).gravity);

        // A new banner replaces the first, which is detached.
        AdConfig.openBanner(activity, 0);
        idle();
        assertFalse(first.isAttachedToWindow());
        assertTrue(AdConfig.bannerLayout.isAttachedToWindow());

        AdConfig.hideBanner(activity);
        idle();
        assertNull(AdConfig.bannerLayout);

        // A config without a banner section leaves nothing standing.
        store("{'ads': {'fullscreen': {'type': 'admob', 'id': 'full-1'}}}");
        AdConfig.showBanner(activity, 4);
        idle();
        assertNull(AdConfig.bannerLayout);
    }

    @Test
    public void exitAdLoadsAndItsDialogClosesTheActivity() {
        // An exit section without an id is expected to load nothing.
        store("{'ads': {'exit': {'type': 'admob'}}}");
        AdConfig.loadExitAds(activity);
        idle();
        assertFalse(AdConfig.isExitAdLoaded());

        store("{'ads': {'exit': {'type': 'facebook', 'id': 'e-1'}}}");
        assertEquals("e-1", AdConfig.getAdConfig(activity).getAdId());
        assertEquals("facebook", AdConfig.getAdConfig(activity).getAdType());
        AdConfig.loadExitAds(activity);
        idle();
        assertTrue(AdConfig.isExitAdLoaded());

        AdConfig.showExitAds(activity);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The published exit view is the one attached inside the dialog.
        assertTrue(AdConfig.exitAdView.isAttachedToWindow());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
