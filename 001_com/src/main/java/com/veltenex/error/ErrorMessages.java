package com.veltenex.error;

import com.veltenex.protocol.ErrorCodes;

/**
 * The readable text of a bar server error code, from ErrorCodes.
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    public static String describe(int code) {
        return ErrorCodes.getErrorMessage(code);
    }
}
