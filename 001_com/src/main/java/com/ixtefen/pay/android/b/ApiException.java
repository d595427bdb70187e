package com.ixtefen.pay.android.b;

/**
 * An error reported by the payment server's API.
 */
public class ApiException extends SdkException {
    public ApiException(String message) {
        super(message);
    }
}
