// Stand-in for Audience Network's AdSettings: no registry here serves the SDK, and ads come from an ad service.
// It names each test device it is given in the log.
package com.facebook.ads;

import android.util.Log;

public final class AdSettings {

    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
        // Only logs; the SDK records the device.
        Log.i("FacebookAds", "test device: " + deviceIdHash);
    }
}
