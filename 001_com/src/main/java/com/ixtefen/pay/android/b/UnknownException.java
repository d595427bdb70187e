/*
 * SdkException subtype that can be built with or without a message string.
 */
package com.ixtefen.pay.android.b;

public final class UnknownException extends SdkException {

    public UnknownException() {
    }

    public UnknownException(String string) {
        super(string);
    }

}
