/*
 * Turns a stored avatar reference into a URL. Empty input gives DEFAULT_AVATAR, anything starting
 * with "http" is returned unchanged, and the "o|", "n|" and "b|" prefixes each pick their own way
 * of building the URL.
 */
package com.ixtefen.android.talktalk.plugin.util;

import android.text.TextUtils;

import com.ixtefen.android.talktalk.plugin.core.AppConfig;

public final class AvatarUrlBuilder {

    public static String DEFAULT_AVATAR = "http://cdn.example/client/android/images/default_avatar.png";

    public static String build(String url, long userId) {
        if (TextUtils.isEmpty(url)) {
            return DEFAULT_AVATAR;
        }
        if (url.startsWith("http")) {
            return url;
        }

        String resolvedUrl = "";
        if (url.startsWith("o|")) {
            String idString = url.replace("o|", "");
            long avatarId = Long.parseLong(idString);
            // The avatar id fills the low bits and the user id is shifted into the top 32, so
            // userId 3 and id 7 give 0x300000007. A non-numeric id throws NumberFormatException.
            resolvedUrl = new com.ixtefen.android.talktalk.plugin.data.AvatarUrlBuilder(1,
                    avatarId | userId << 32).buildUrl();
        } else if (url.startsWith("n|")) {
            String idString = url.replace("n|", "");
            resolvedUrl = "http://files.example/download/" + idString;
        } else if (url.startsWith("b|")) {
            resolvedUrl = AppConfig.fileStoreUrl + url.replace("b|", "");
        }

        // An unknown prefix leaves resolvedUrl empty, so it also falls back to the default avatar.
        return TextUtils.isEmpty(resolvedUrl) ? DEFAULT_AVATAR : resolvedUrl;
    }
}
