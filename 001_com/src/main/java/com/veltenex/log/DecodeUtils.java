package com.veltenex.log;

import okio.ByteString;

import java.io.UnsupportedEncodingException;

public final class DecodeUtils {
    public static String decodeUtf8(ByteString bytes) {
        String ret;
        try {
        	// bytes will provide byte[]
            ret = new String(bytes.toByteArray(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.logException(e);
            ret = "Encoding Error - Unsupported String";
        }
        return ret;
    }

    public static String decodeUtf8(byte[] bytes) {
        String ret;
        try {
            ret = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.logException(e);
            ret = "Encoding Error - Unsupported String";
        }
        return ret;
    }

    /**
     * Checks whether the first float value is zero within 1e-6; the second value is not used.
     */
    public static boolean isZero(float one, float other) {
        return Math.abs(one - 0f) < 0.000001;
    }

    /**
     * Round the integer to the nearest thousand value; a remainder of exactly 500 rounds down.
     * @return new rounded off number.
     */
    public static int roundToThousand(int num) {
        int hish = num % 1000;
        int what = (num / 1000) * 1000;
        if (hish <= 500) {
            return what;
        } else {
            return what + 1000;
        }
    }
}
