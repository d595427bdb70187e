/*
 * Carries the version pair sent to the payment app as JSON in the launch intent, and supplies the
 * minimum version that BaseLauncher enforces. Every public construction yields minVersion 171 and
 * sdkVersion 7, whatever arguments are passed.
 */
package com.ixtefen.airpay.sdk.config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains constants relating to data passed to airpay.
 */
public final class ExtraData {

    private static final String JS_ED_MIN_VERSION = "ed_min_version";
    private static final String JS_ED_SDK_VERSION = "ed_sdk_version";
    private static final int MIN_VERSION = 0;
    private static final int SDK_VERSION = 0;

    private int minVersion;
    private int sdkVersion;

    /**
     * The defaults are written first and then overwritten by the argument, so sdkVersion always
     * ends up as the value passed in.
     */
    private ExtraData(int sdkVersion) {

        this.minVersion = MIN_VERSION;
        this.sdkVersion = SDK_VERSION;
        this.sdkVersion = sdkVersion;
    }

    public ExtraData(int mv, int sv) {
        // the given versions are not used; fixed values apply
        this(7);
        minVersion = 171;
    }

    public final int getMinVersion() {
        return minVersion;
    }

    /**
     * Gives an object with ed_min_version 171 and ed_sdk_version 7 for any instance; if building
     * the JSON fails it returns null, and launch then puts a null extra.
     */
    public final String toJson() {
        JSONObject json = new JSONObject();
        String jsonString = null;
        try {
            json.put(JS_ED_MIN_VERSION, minVersion);
            json.put(JS_ED_SDK_VERSION, sdkVersion);
            jsonString = json.toString();
        } catch (JSONException e) {
            //do nothing
        }
        return jsonString;
    }
}
