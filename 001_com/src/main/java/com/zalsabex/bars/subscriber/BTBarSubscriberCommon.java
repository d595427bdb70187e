package com.zalsabex.bars.subscriber;

/**
 * What the bar subscribers share: which replies they let through.
 */
public final class BTBarSubscriberCommon {

    private BTBarSubscriberCommon() {
    }

    public enum OnEventType {
        /** Only the reply to the latest request id added. */
        FIRE_FOR_ONE_REQUEST_ID,
        /** The reply to any request id added and not yet answered. */
        FIRE_FOR_MULTIPLE_REQUEST_ID,
        /** Every reply, whatever its request id. */
        FIRE_FOR_ALL_REQUEST_ID
    }
}
