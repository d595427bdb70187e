package com.zalsabex.bars.util;

import com.veltenex.net.NetworkUtils;

/**
 * Small helpers of the bar screens.
 */
public final class BTBarUtils {

    private BTBarUtils() {
    }

    /**
     * Whether the device has a connected network now, so a bar request can be sent.
     */
    public static boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkConnected();
    }
}
