package com.zalsabex.account;

import com.zalsabex.features.AccountBindingManager;
import com.veltenex.bean.BBMyAccountBindingInfo;

/**
 * The second sign-in provider's session: its credential is the token kept with that provider's
 * account binding, or null while no account of it is bound.
 */
public final class AccountSession {

    private static final AccountSession instance = new AccountSession();

    public static AccountSession getInstance() {
        return instance;
    }

    public static String getCredential() {
        BBMyAccountBindingInfo info = AccountBindingManager.getInstance().loadBinding("garena");
        return info == null ? null : info.getToken();
    }
}
