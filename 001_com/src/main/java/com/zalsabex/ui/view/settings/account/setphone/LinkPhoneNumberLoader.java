/*
 * Callable run in the background by BTLinkPhoneNumberView; it returns MyInfoManager's account key
 * for LinkPhoneLoadCallback to display.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import com.veltenex.manager.MyInfoManager;

import java.util.concurrent.Callable;

final class LinkPhoneNumberLoader implements Callable {
    final BTLinkPhoneNumberView owner;

    LinkPhoneNumberLoader(BTLinkPhoneNumberView owner) {
        this.owner = owner;
    }

    public final Object call() {
        return MyInfoManager.getAccountKey();
    }
}
