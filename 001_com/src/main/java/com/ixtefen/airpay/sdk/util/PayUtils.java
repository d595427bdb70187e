/*
 * Static helpers for the payment flow: mapping a landing URL's host to an app id, opening a
 * payment app's store page, reading the result intent returned after payment, and pulling a Base64
 * return URL out of a query string. hostToAppId feeds BaseLauncher.launch, and parseResult checks
 * a result against the RequestId that launch placed in its intent.
 */
package com.ixtefen.airpay.sdk.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Functions general to any integrator.
 */
public final class PayUtils {

    /**
     * Opens the applications pay page in the app store.
     *
     * @param context App Context
     * @param mAppId  The id of the app to open
     */
    public static void openStore(Context context, int mAppId) {
        String package_name;
        // Only ids 1 and 2 open a store page; 0 from hostToAppId and any other id do nothing.
        switch (mAppId) {
            case 1:
                package_name = "com.beeasy.airpay";
                openMarketUrl(context, package_name);
                break;

            case 2:
                package_name = "com.beeasy.toppay";
                openMarketUrl(context, package_name);
                break;

            default:
                break;
        }
    }

    /**
     * Opens target app store if present.
     *
     * @param package_name The package name of the application to open.
     */
    private static void openMarketUrl(Context context, String package_name) {
        // The market: scheme is tried first; if no installed app handles it, the web page of the
        // same listing is opened instead.
        try {
            Intent intent =
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + package_name));
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + package_name));
            context.startActivity(intent);
        }
    }

    /**
     * Returns a number identifying the target app.
     */
    public static int hostToAppId(String endPoint) {
        try {
            URL url = new URL(endPoint);
            String host = url.getHost();
            // Suffix match, so any subdomain of these hosts maps to the same id; for example host
            // pay.wallet-vn.example gives 2.
            if (host.endsWith("wallet-th.example")) {
                return 1;
            } else if (host.endsWith("wallet-vn.example")) {
                return 2;
            } else {
                return 0;
            }
        } catch (MalformedURLException e) {
            SdkLogger.logException(e);
            return 0;
        }
    }

    /**
     * Returns the result of airpay processing.
     */
    public static Pair<String, Integer> parseResult(Intent data, RequestId reqId) {
        // A result without the request extra gets -1, so it matches only a RequestId whose value
        // is -1.
        RequestId dataReqId = new RequestId(data.getIntExtra("airpay_request", -1));
        // A null reqId skips the check and accepts a result from any request.
        if (reqId != null && !reqId.equals(dataReqId)) {
            return null;
        }
        // Without the status extra, null is returned even when the ids match.
        if (data.hasExtra("order_staus")) {
            int result = data.getIntExtra("order_staus", 0);
            // Null when the extra is absent; the Pair then holds a null order id.
            String orderId = data.getStringExtra("air_pay_merchant_order_id");
            return new Pair<>(orderId, result);
        }
        return null;
    }

    /**
     * Extracts the return URL.
     */
    public static String extractReturnUrl(String query) {
        try {
            URL url = new URL(query);
            Map<String, String> kvPair = parseQuery(url);
            if (kvPair == null) {
                return null;
            }
            String encodeValue = kvPair.get("return_url");
            if (encodeValue == null) {
                return null;
            }
            // parseQuery has already URL-decoded the value, so return_url=aGk%3D arrives as aGk=
            // and decodes to the text hi; invalid Base64 throws IllegalArgumentException, which
            // the catch below turns into null.
            byte[] decodeValue = Base64.decode(encodeValue, Base64.DEFAULT);
            // The bytes are turned into text with the platform default charset.
            return new String(decodeValue);
        } catch (UnsupportedEncodingException | MalformedURLException | IllegalArgumentException e) {
            SdkLogger.logException(e);
            return null;
        }
    }

    /* private methods */

    private static Map<String, String> parseQuery(URL url) throws UnsupportedEncodingException {
        Map<String, String> query_pairs = new HashMap<>();
        String query = url.getQuery();
        // A URL with no query gives null, which extractReturnUrl treats like a missing return_url.
        if (query == null) {
            return null;
        }
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            // Splitting at the first = keeps any later = signs in the value, so a=1=2 gives key a
            // and value 1=2; parts without = are skipped.
            int idx = pair.indexOf("=");
            if (idx < 0) {
                continue;
            }
            String key = URLDecoder.decode(pair.substring(0, idx),
                    "UTF-8");
            String value = URLDecoder.decode(pair.substring(idx + 1),
                    "UTF-8");
            // A repeated key keeps its last value.
            query_pairs.put(key, value);
        }
        return query_pairs;
    }
}
