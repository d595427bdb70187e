package com.zalsabex.sdk;

/**
 * The sign-in session the pay SDK is told about; a payment request names the provider the user
 * signed in with as its platform.
 */
public final class GGLoginSession {

    /** The provider a session comes from, by the number the pay server knows it by. */
    public enum SessionProvider {
        ZALSABEX(1);

        private final int value;

        SessionProvider(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private GGLoginSession() {
    }
}
