/*
 * Callable whose result is MyInfoManager's account key; it reads nothing from its owner.
 */
package com.zalsabex.ui.view.settings.account;

import com.veltenex.manager.MyInfoManager;

import java.util.concurrent.Callable;

final class PhoneNumberLoader implements Callable {
    final BTSettingAccountView owner;

    PhoneNumberLoader(BTSettingAccountView owner) {
        this.owner = owner;
    }

    public final Object call() {
        return MyInfoManager.getAccountKey();
    }
}
