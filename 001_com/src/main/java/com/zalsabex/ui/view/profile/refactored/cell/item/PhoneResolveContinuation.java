/*
 * Second step of MobileCell's number chain, on the UI thread: stores the dialable number in the
 * cell's phone field and passes it on. When formatting gave an empty or null result, it falls back
 * to "+" plus the raw account name.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.text.TextUtils;

final class PhoneResolveContinuation implements bolts.Continuation {
    final MobileCell cell;

    PhoneResolveContinuation(MobileCell mobileCell) {
        cell = mobileCell;
    }

    @Override
    public final Object then(bolts.Task task) {
        if (TextUtils.isEmpty((CharSequence) task.getResult())) {
            cell.phone = "+" + cell.accountInfo.getAccountName();
        } else {
            cell.phone = (String) task.getResult();
        }

        return cell.phone;
    }
}
