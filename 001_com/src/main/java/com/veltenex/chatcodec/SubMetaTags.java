package com.veltenex.chatcodec;

/**
 * A stored chat's sub meta tag can carry the key of the app that sent it (a shared game or app
 * message) after a marker: "subtag" + MARKER + "appkey". These read and write the two parts.
 */
public final class SubMetaTags {

    private static final String MARKER = "#appkey:";

    private SubMetaTags() {
    }

    /** The sub meta tag without the app key; never null. */
    public static String subTagOf(String stored) {
        if (stored == null) {
            return "";
        }
        int at = stored.indexOf(MARKER);
        return at < 0 ? stored : stored.substring(0, at);
    }

    /** The app key stored with the sub meta tag, or null. */
    public static String appKeyOf(String stored) {
        if (stored == null) {
            return null;
        }
        int at = stored.indexOf(MARKER);
        return at < 0 ? null : stored.substring(at + MARKER.length());
    }

    /** The stored value with its app key replaced (removed when appKey is empty). */
    public static String withAppKey(String appKey, String stored) {
        String subTag = subTagOf(stored);
        return appKey == null || appKey.length() == 0 ? subTag : subTag + MARKER + appKey;
    }

    /** A sub meta tag as received, made storable: null becomes "". */
    public static String normalize(String subTag) {
        return subTag == null ? "" : subTag;
    }
}
