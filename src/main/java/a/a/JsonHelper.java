/*
 * Readers that accept a null JSONObject and give the fallback for it, as they do for a missing
 * key.
 */
package a.a;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonHelper {

    private JsonHelper() {
    }

    /**
     * Only object text passes: an array such as [1] or plain words throw JSONException and give
     * false.
     */
    static boolean isJson(String text) {
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    static String getString(JSONObject json, String key, String fallback) {
        // optString turns other values to text, e.g. {"id": 5} gives "5".
        return json == null ? fallback : json.optString(key, fallback);
    }

    static int getInt(JSONObject json, String key, int fallback) {
        // optInt parses numeric text, so "10" gives 10; text that is not a number gives the
        // fallback.
        return json == null ? fallback : json.optInt(key, fallback);
    }
}
