/*
 * Writes debug lines under one tag and reads the country of the first configured locale.
 */
package a.a;

import android.content.Context;
import android.util.Log;

final class Logger {

    private static final String TAG = "AdConfig";

    static boolean debug = false;

    private Logger() {
    }

    static void log(String message) {
        Log.d(TAG, message);
    }

    static String getCountry(Context context) {
        // getLocales exists from API level 24; a locale without a country, such as plain "en",
        // gives "".
        return context.getResources().getConfiguration().getLocales().get(0).getCountry();
    }
}
