/*
 * Reads an int or long from a Bundle that may be null or lack the key, logging which case happened
 * and returning 0 for either.
 */
package com.veltenex.log;

import android.os.Bundle;

public final class BundleHelper {
    public static int getInt(Bundle bundle, String key) {
        int ret = 0;
        if (bundle == null)
            Logger.log("AttachUserId =NULL");
        else if (bundle.containsKey(key)) {
            ret = bundle.getInt(key);
            Logger.debug("containsKey ok:%d", ret);
        }
        else
            Logger.log("containsKey  =NULL");

        return ret;
    }

    /**
     * Reads the raw value with get() and parses its toString(), so a stored Long, Integer or
     * numeric String all work; an unparsable value is logged and gives 0.
     */
    public static long getLong(Bundle bundle, String key) {
        long ret = 0;
        Object result = null;

        if (bundle == null)
            Logger.log("AttachUserId =NULL");
        else if (bundle.containsKey(key)) {
            result = bundle.get(key);
            Logger.debug("containsKey ok:%s", result);
        }
        else
            Logger.log("containsKey  =NULL");

        if (result != null) {
            try {
                ret = Long.parseLong(result.toString());
            } catch (NumberFormatException e) {
                Logger.exception(e);
            }
        }

        return ret;
    }
}
