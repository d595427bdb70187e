package com.zalsabex.verify;

import com.veltenex.log.Logger;

/**
 * Takes the verify code that the server sends back with a delete-account reply and keeps the
 * latest one.
 */
public final class VerifyCodeHandler {

    private static final VerifyCodeHandler instance = new VerifyCodeHandler();

    private volatile String verifyCode;

    private VerifyCodeHandler() {
    }

    public static VerifyCodeHandler getInstance() {
        return instance;
    }

    public final void handleVerifyCode(String vcode) {
        Logger.debug("verify code received");
        this.verifyCode = vcode;
    }
}
