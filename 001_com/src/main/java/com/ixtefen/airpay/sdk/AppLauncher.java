/*
 * Process-wide entry point for starting a payment in the AirPay or TopPay app. A single instance
 * is built lazily with double-checked locking, and each launch is passed on to BaseLauncher with a
 * default ExtraData when the caller gives none. setEnvironment writes the shared SdkState
 * environment, which BaseLauncher reads to pick package names and accepted signatures.
 */
package com.ixtefen.airpay.sdk;

import android.content.Context;

import com.ixtefen.airpay.sdk.config.ExtraData;
import com.ixtefen.airpay.sdk.util.RequestId;

/**
 * Contains the methods used to launch AirPay/TopPay.
 *
 * <p>The AppLauncher class is a singleton.
 */
public final class AppLauncher extends BaseLauncher {

    private static volatile AppLauncher instance = null;

    private AppLauncher(int appId, String appName) {
        super(-1, appName);
    }

    public static AppLauncher getInstance() {
        if (instance == null) {
            synchronized (AppLauncher.class) {
                if (instance == null) {
                    instance = new AppLauncher(-1, "");
                }
            }
        }
        return instance;
    }

    public static void setEnvironment(com.ixtefen.airpay.sdk.config.Environment2 environment) {
        SdkState.setEnvironment(environment);
    }

    @Override
    public final int launch(Context context, String landingUrl, String callbackActivityName,
            RequestId reqId, ExtraData extraData) {
        // With a null extraData the minimum accepted version becomes 171, the same value every
        // ExtraData carries.
        return super.launch(context, landingUrl, callbackActivityName, reqId,
                extraData == null ? new ExtraData(7, 171)
                        : extraData);
    }
}
