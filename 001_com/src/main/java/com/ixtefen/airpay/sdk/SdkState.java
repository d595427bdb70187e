/*
 * Holds SDK-wide static settings. The environment starts as TEST, so launches target the internal
 * packages and accept both signatures until setEnvironment(PRODUCTION) is called.
 */
package com.ixtefen.airpay.sdk;

import com.ixtefen.airpay.sdk.config.Environment2;

public final class SdkState {

    public static final int[] emptyIds = new int[0];

    public static boolean debugEnabled = false;
    public static boolean testEnabled = false;

    private static Environment2 environment = Environment2.TEST;

    public static Environment2 getEnvironment() {
        return environment;
    }

    public static void setEnvironment(Environment2 environment) {
        SdkState.environment = environment;
    }

}
