package com.veltenex.b;

import com.veltenex.log.Logger;

/**
 * Checks of conditions the code relies on. A failed check is logged with its stack trace and the
 * caller carries on.
 */
public final class Asserts {
    private Asserts() {
    }

    public static void assertTrue(boolean condition) {
        if (!condition) {
            Logger.error(new AssertionError("assertion failed"));
        }
    }
}
