package com.zalsabex.account;

import com.zalsabex.auth.AuthSender;

/**
 * The signed-in account as the verification screens read it: its user name is the current account
 * that AuthSender keeps.
 */
public final class AccountInfo {

    private static final AccountInfo instance = new AccountInfo();

    public static AccountInfo getInstance() {
        return instance;
    }

    public final String getUserName() {
        return AuthSender.getCurrentAccount();
    }
}
