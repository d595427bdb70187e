/*
 * Static helpers for the Android side: checking whether a context's activity is still alive,
 * testing strings for emptiness, reading string resources, fingerprinting the app's signing
 * certificate, and turning URL queries, Bundles and JSON text into plain maps or answers. The
 * methods do not call one another, so they can be used in any order. getAppSignature and hasError
 * print their checked exceptions and answer null or false instead of throwing.
 */
package com.ixtefen.pay.android.c;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.support.annotation.Nullable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommonUtils {

    private static Random random = new Random();

    /**
     * Returns false only when the context is an Activity, or a wrapper whose direct base is an
     * Activity, that is finishing; only one level of wrapping is looked through.
     */
    public static boolean isActivityRunning(Context context) {
        if (context instanceof Activity) {
            return !((Activity) context).isFinishing();
        }
        // Handles the ContextWrapper class and its subclasses, e.g. android.view.ContextThemeWrapper.
        if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext instanceof Activity) {
                return !((Activity) baseContext).isFinishing();
            }
        }
        // Any other context, such as the application context or a wrapper around a non-Activity,
        // is treated as running.
        return true;
    }

    /**
     * Null and zero length both count as empty; a string of spaces does not.
     */
    public static boolean isEmpty(@Nullable String string) {
        return string == null || string.length() == 0;
    }

    public static boolean isEmpty(@Nullable CharSequence string) {
        return string == null || string.length() == 0;
    }

    public static String getStringRes(Activity activity, int id) {
        return activity.getResources()
                .getString(id);
    }

    /**
     * Returns the SHA-1 of the first signing certificate as colon-separated uppercase hex pairs,
     * or null when the package lookup fails, there are no signatures, or SHA1 is unavailable.
     */
    @Nullable
    public static String getAppSignature(Context context) {
        String signature = null;

        String packageName = context.getApplicationContext()
                .getPackageName();

        PackageManager pkgManager = context.getPackageManager();

        PackageInfo packageInfo;
        try {
            packageInfo = pkgManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES);

            if (packageInfo == null) {
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        Signature[] signatures = packageInfo.signatures;

        if (signatures != null && signatures.length > 0) {
            // Only the first signature is fingerprinted, even if the package reports several.
            byte[] cert = signatures[0].toByteArray();

            try {
                MessageDigest md = MessageDigest.getInstance("SHA1");

                byte[] publicKey = md.digest(cert);

                StringBuffer hexString = new StringBuffer();
                for (int i = 0; i < publicKey.length; i++) {
                    // The 0xFF mask keeps negative bytes positive, so byte -1 becomes "ff" rather
                    // than "ffffffff".
                    String hex = Integer.toHexString(0xFF & publicKey[i]);

                    // A separator goes before every pair except the first.
                    if (hexString.length() > 0) {
                        hexString.append(":");
                    }

                    // Single-digit values are zero-padded, so bytes 0x0A and 0xFF give "0a:ff",
                    // which becomes "0A:FF" below.
                    if (hex.length() == 1) {
                        hexString.append("0");
                    }
                    hexString.append(hex);
                }

                signature = hexString.toString().toUpperCase();

            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }

        return signature;
    }

    /**
     * Unregistered parameters are allowed so that every query parameter is kept; when a name
     * repeats, the later pair overwrites the earlier one in the map.
     */
    public static Map<String, String> parseUrlParams(String url) {
        Map<String, String> params = new HashMap<>();

        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
        sanitizer.setAllowUnregisteredParamaters(true);
        sanitizer.parseUrl(url);

        List<UrlQuerySanitizer.ParameterValuePair> pairs = sanitizer.getParameterList();
        for (UrlQuerySanitizer.ParameterValuePair pair : pairs) {
            params.put(pair.mParameter, pair.mValue);
        }

        return params;
    }

    /**
     * Takes a bundle and returns a map of string-String pairs.
     *
     * NOTE: value of NULL will be mapped to an empty string
     */
    public static Map<String, String> bundleToMap(Bundle bundle) {
        Map<String, String> bundleMap = new HashMap<>();

        Set<String> keys = bundle.keySet();
        for (String k : keys) {
            // Non-null values become their toString text, so an Integer 5 is stored as "5".
            bundleMap.put(k, bundle.get(k)==null ? "" : bundle.get(k).toString() );
        }

        return bundleMap;
    }

    /**
     * Checks if the JSON response contains an error field.
     */
    public static boolean hasError(String jsonString) {
        // Returns true only when the text parses as a JSON object with a top-level "error" key,
        // whatever its value; malformed text or a JSON array gives false.
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            if (jsonObject.has("error")) {
                return true;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

}
