package com.zalsabex.sdk.data;

import com.ixtefen.pay.android.PaymentError;
import com.ixtefen.pay.android.model.PayRequest;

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

    private final String errorMessage;
    private final Integer errorCode;

    private Result(String errorMessage, Integer errorCode) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    /** A flow that ended with the error; the request is the one the flow was for. */
    public static Result createErrorResult(PayRequest request, PaymentError error, Integer code) {
        return new Result(error.getMessage(), code);
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
