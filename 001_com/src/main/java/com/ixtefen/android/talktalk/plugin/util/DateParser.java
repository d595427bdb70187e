/*
 * Decodes byte strings as UTF-8 text and shortens large counts with a k or m suffix.
 */
package com.ixtefen.android.talktalk.plugin.util;

import com.veltenex.log.Logger;

import java.io.UnsupportedEncodingException;

public final class DateParser {

    public static String decodeUtf8(okio.ByteString byteString) {
        String result = "";
        try {
            // A null input gives "". A decoding failure is logged and also leaves "".
            result = byteString == null ? "" :
                    new String(byteString.toByteArray(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.exception(e);
        }

        return result;
    }

    public static String abbreviateCount(int count){
        String text = String.valueOf(count);
        // Digits are dropped, not rounded, so 1999 becomes "1k" and 12345678 becomes "12m".
        if (text.length() > 6){
            text = text.substring(0, text.length() - 6) + "m";
        } else if (text.length() > 3){
            text = text.substring(0, text.length() - 3) + "k";
        }
        return text;
    }
}
