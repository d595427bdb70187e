package com.zalsabex.sdk.data;

/**
 * The outcome of a pay-SDK flow as it is handed back to the game or app that started it.
 */
public final class Result {

    /** How the flow ended. */
    public enum ResultCode {
        SUCCESS,
        CANCEL,
        ERROR
    }

    private Result() {
    }
}
