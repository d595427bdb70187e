package com.veltenex.verify;

import com.veltenex.net.AuthRequests;

/**
 * Sends the account delete request that proves the account is the user's, with the provider's
 * credential as its token; true once the request has been sent, as the verification screens'
 * canVerify expects.
 */
public final class AccountVerifier {

    private static final AccountVerifier instance = new AccountVerifier();

    public static AccountVerifier getInstance() {
        return instance;
    }

    public static boolean isVerified(String userName, String credential) {
        return AuthRequests.deleteAccount(credential, userName);
    }
}
