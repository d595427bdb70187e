package com.ixtefen.pay.android.b;

/**
 * Base of the payment SDK's own exceptions.
 */
public class SdkException extends Exception {
    public SdkException() {
    }

    public SdkException(String message) {
        super(message);
    }
}
