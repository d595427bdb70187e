/*
 * Checks that the payment app chosen by the landing URL's host is installed, signed with an
 * accepted certificate and new enough, then starts it with the payment request in intent extras.
 * launch runs these checks in order and returns a status code for the first one that fails. All
 * helpers resolve the target package through packageFor, which reads the SdkState environment, so
 * the environment has to be set before launching if production packages are wanted.
 */
package com.ixtefen.airpay.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.ixtefen.airpay.sdk.config.Environment2;
import com.ixtefen.airpay.sdk.config.ExtraData;
import com.ixtefen.airpay.sdk.util.PayUtils;
import com.ixtefen.airpay.sdk.util.RequestId;

/**
 * Contains the methods used to launch AirPay/TopPay.
 */
public class BaseLauncher {

    protected int appId;
    protected String appName;

    protected BaseLauncher(int appId, String appName) {
        this.appId = appId;
        this.appName = appName;
    }

    /**
     * Returns 1 after starting the app, 100 when it is not installed, 103 when its signature is
     * rejected and 101 when its version is below the minimum; the checks run in that order, so
     * only the first failure is reported.
     */
    protected int launch(Context context, String landingUrl, String callbackActivityName,
            RequestId reqId, ExtraData extraData) {
        // Unknown or malformed hosts give 0, which packageFor maps to the AirPay package, so such
        // URLs still target AirPay.
        int mAppId = PayUtils.hostToAppId(landingUrl);

        // payment app not installed
        if (!isInstalled(context, mAppId)) {
            return 100;
        }

        // payment app signature not accepted
        if (!hasValidSignature(context, mAppId)) {
            return 103;
        }

        int minVerCode =
                extraData != null ? extraData.getMinVersion() : 171;
        // A package removed between the checks gives 0 here, which falls below any positive
        // minimum and returns 101.
        int vCode = getVersionCode(context, mAppId);
        // older versions are only accepted when listed
        if (vCode < minVerCode && !arrayContain(SdkState.emptyIds, vCode)) {
            // SdkState.emptyIds is empty, so no older version is ever listed and any version code
            // below the minimum ends here; for example version 170 against the default 171 returns
            // 101.
            return 101;
        }

        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageFor(mAppId));
        intent.putExtra("landing_url", landingUrl);
        intent.putExtra("order_source", 2);
        // PayUtils.parseResult reads this same extra key from the result intent and compares it
        // with the caller's RequestId.
        intent.putExtra("airpay_request", reqId.getValue());
        intent.putExtra("app_name", appName);
        intent.putExtra("air_third_app_package_name",
                context.getPackageName());
        intent.putExtra("airpay_callback_activity", callbackActivityName);
        intent.putExtra("payment_start_time", System.currentTimeMillis());
        if (extraData != null) {
            intent.putExtra("air_sdk_extra_data", extraData.toJson());
        }
        // NEW_TASK lets the launch start from a non-Activity context such as the application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);

        return 1;
    }

    /**
     * Linear search; an empty array always gives false.
     */
    private static boolean arrayContain(int[] intArray, int searchInt) {
        for (int i : intArray) {
            if (searchInt == i) {
                return true;
            }
        }
        return false;
    }

    private static boolean isInstalled(Context context, int mAppId) {
        PackageManager manager = context.getPackageManager();
        try {
            // Flags 0 request no extra package data; only whether the package exists matters.
            manager.getPackageInfo(packageFor(mAppId), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Checks signatures against allowed signatures.
     */
    private static boolean hasValidSignature(Context context, int mAppId) {

        // hash codes of the accepted signatures; outside production both are accepted
        final int pvtCrt = -301155783;
        final int prodCrt = 971237025;

        try {
            int[] allowedSignatures = new int[]{prodCrt};
            if (SdkState.getEnvironment() != Environment2.PRODUCTION) {
                allowedSignatures = new int[2];
                allowedSignatures[0] = pvtCrt;
                allowedSignatures[1] = prodCrt;
            }
            PackageInfo pi = context.getPackageManager()
                    .getPackageInfo(packageFor(mAppId), PackageManager.GET_SIGNATURES);
            // A package that reports no signatures is rejected.
            if (pi.signatures != null && pi.signatures.length > 0) {
                // An allowed hash is accepted only when every signature of the package has that
                // hash, so a package with two certificates passes only if both hash to the same
                // allowed value.
                for (final int signature : allowedSignatures) {
                    boolean valid = true;
                    for (final Signature sig : pi.signatures) {
                        if (signature != sig.hashCode()) {
                            valid = false;
                            break;
                        }
                    }
                    if (valid) {
                        return true;
                    }
                }
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns the application version of the currently installed package
     */
    private static int getVersionCode(Context context, int mAppId) {
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(packageFor(mAppId), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Maps 2 to TopPay and 1, 0 or any other id to AirPay; outside PRODUCTION the name gets an
     * .internal suffix, so id 2 in TEST gives com.beeasy.toppay.internal.
     */
    private static String packageFor(int mAppId) {
        String packageName;
        switch (mAppId) {
            case 2:
                packageName = "com.beeasy.toppay";
                break;

            case 1:
            default:
                packageName = "com.beeasy.airpay";
                break;
        }
        if (SdkState.getEnvironment() != Environment2.PRODUCTION) {
            return packageName + ".internal";
        }
        return packageName;
    }
}
