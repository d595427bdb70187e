package com.veltenex.error;

import com.veltenex.protocol.ErrorCodes;

/**
 * The readable name of a bar server error code, from ErrorCodes.
 */
public final class ErrorCode {

    private ErrorCode() {
    }

    public static String getErrorName(int code) {
        return ErrorCodes.getErrorMessage(code);
    }
}
