package com.veltenex.manager.core;

import com.veltenex.manager.LogoutListener;
import com.veltenex.manager.LogoutManager;

/**
 * Gives the whole process one shared TokenModel instance, a new one after each logout.
 */
public final class TokenModelHolder {
    private static TokenModel tokenModel = new TokenModel();

    /** The token is the session's: after a logout the next login's screens observe a model of their own. */
    private static final LogoutListener DROP_ON_LOGOUT = new LogoutListener() {
        @Override
        public void logout() {
            synchronized (TokenModelHolder.class) {
                tokenModel = new TokenModel();
            }
        }
    };

    static {
        LogoutManager.getInstance().register(DROP_ON_LOGOUT);
    }

    public static final synchronized TokenModel getTokenModel() {
        return tokenModel;
    }
}
