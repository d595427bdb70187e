/*
 * ApiException subtype carrying a boxed, possibly null, integer error code beside its message.
 */
package com.ixtefen.pay.android.b;

public final class ErrorCodeException extends ApiException {

    private Integer errorCode;

    public ErrorCodeException(String message, Integer errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public final Integer getErrorCode() {
        return errorCode;
    }

}
