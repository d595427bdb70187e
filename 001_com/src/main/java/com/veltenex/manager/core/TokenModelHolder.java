package com.veltenex.manager.core;

/**
 * Gives the whole process one shared TokenModel instance.
 */
public final class TokenModelHolder {
    private static final TokenModel tokenModel = new TokenModel();

    public static final TokenModel getTokenModel() {
        return tokenModel;
    }
}
