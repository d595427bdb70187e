package com.veltenex.data;

/**
 * What came of a share that another app asked for (fired to ShareResultListener and
 * GameShareResultListener): the result code (0: shared), the result handed back to that app, and
 * whether the user stays in this app.
 */
public final class ShareResultPayload {
    public final int resultCode;
    public final int result;
    public final boolean stayInApp;

    public ShareResultPayload(int resultCode, int result, boolean stayInApp) {
        this.resultCode = resultCode;
        this.result = result;
        this.stayInApp = stayInApp;
    }
}
