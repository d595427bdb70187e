/*
 * First step of MobileCell's number chain, run off the UI thread: prefixes the account name with
 * "+" and returns PhoneRegionHelper's display formatting of it for the next step.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import com.veltenex.manager.PhoneRegionHelper;

import java.util.concurrent.Callable;

final class PhoneFormatCallable implements Callable {
    final MobileCell cell;

    PhoneFormatCallable(MobileCell mobileCell) {
        cell = mobileCell;
    }

    @Override
    public final Object call() {
        return PhoneRegionHelper.formatPhoneForDisplay("+" + cell.accountInfo.getAccountName());
    }
}
