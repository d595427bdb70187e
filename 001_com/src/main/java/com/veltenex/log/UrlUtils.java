/*
 * Small string helpers for links: recognising web URLs, building the link-preview extraction
 * request, checking titles, adding a missing scheme and wrapping fields into a LinkEntry.
 */
package com.veltenex.log;

import android.text.TextUtils;
import android.util.Patterns;

import com.veltenex.data.share.LinkEntry;

import java.net.URLEncoder;
import java.util.regex.Matcher;

public final class UrlUtils {
    public static boolean isWebUrl(String input) {
        if (input == null) {
            return false;
        } else {
            Matcher matcher = Patterns.WEB_URL.matcher(input);
            // matches requires the whole input to be a URL, so text that only contains a URL
            // returns false.
            return matcher.matches();
        }
    }

    public static String buildExtractUrl(String url) {
        String extractUrl = "https://link-preview.example:10070/extract?url=";
        // The target URL is percent-encoded so that its own '&' and '=' stay inside the url
        // parameter.
        extractUrl = extractUrl + URLEncoder.encode(url);
        return extractUrl;
    }

    public static boolean isValidTitle(String title) {
        // _UNKNOWN_TITLE is rejected the same way as an empty title.
        return !TextUtils.isEmpty(title) && !title.equals("_UNKNOWN_TITLE");
    }

    public static boolean isNotEmpty(String title) {
        return !TextUtils.isEmpty(title);
    }

    /**
     * Ensure valid string of URL always starts with http prefixes
     */
    public static String ensureHttpScheme(String input) {
        if (input == null) {
            return null;
        } else {
            String checkPrefix = input.toLowerCase();
            if (checkPrefix.startsWith("http://") || checkPrefix.startsWith("https://")) {
                return input;
            } else {
                return "http://" + input;
            }
        }
    }

    public static LinkEntry create(String url, String message_uid, String title, String desc, int type, boolean is_unknown) {
        return new LinkEntry(url, message_uid, title, desc, type, is_unknown);
    }
}
