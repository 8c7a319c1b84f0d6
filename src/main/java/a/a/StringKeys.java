/*
 * decode sends each id to AdConfig.decodeString with the same fixed second argument, so all these
 * keys decode one way. AdLoader also passes ids of its own with different second arguments.
 * Callers decode at every use, with no caching.
 */
package a.a;

// Ids of the string table's entries that the loaders and AdConfig share
final class StringKeys {

    static final int COUNTER_PREFIX = 15214;
    static final int KEY_ADS = 15213;
    static final int KEY_TYPE = 15212;
    static final int KEY_AD_ID = 15203;
    static final int KEY_SECTION = 15202;
    static final int KEY_ORDER = 15201;
    static final int KEY_CYCLE = 15200;
    static final int KEY_NAME = 15207;
    static final int TYPE_ADMOB = 15206;
    static final int TYPE_FACEBOOK = 15205;
    static final int TYPE_UNSUPPORTED = 15204;

    private StringKeys() {
    }

    static String decode(int id) {
        return AdConfig.decodeString(id, 21043);
    }
}
