package com.veltenex.data;

/**
 * What came of a share popup, fired on ManagerHub's share result event: result 1 when the share
 * was posted, 0 when it was cancelled; failed when the share could not be made.
 */
public final class ShareResultEvent {

    public final boolean failed;
    public final int result;

    public ShareResultEvent(boolean failed, int result) {
        this.failed = failed;
        this.result = result;
    }
}
