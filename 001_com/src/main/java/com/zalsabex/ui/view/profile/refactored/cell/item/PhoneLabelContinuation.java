/*
 * Third step of MobileCell's number chain: looks up a contact name for the account and, if one
 * exists, puts it before the number. Names longer than 12 characters are cut to 12 plus "...", so
 * "ABCDEFGHIJKLMNOP" becomes "ABCDEFGHIJKL..." followed by a space and the number. Without a name,
 * the number passes through unchanged.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.text.TextUtils;

import com.veltenex.orm.main.UserDatabase;

final class PhoneLabelContinuation implements bolts.Continuation {
    final MobileCell cell;

    PhoneLabelContinuation(MobileCell mobileCell) {
        cell = mobileCell;
    }

    @Override
    public final Object then(bolts.Task task) {
        String number = (String)task.getResult();
        String contactName = UserDatabase.getInstance().getContactName(this.cell.accountInfo.getAccountName(), 0);
        if (!TextUtils.isEmpty(contactName)) {
            String shownName = contactName;
            if (contactName.length() > 12) {
                shownName = contactName.substring(0, 12) + "...";
            }

            number = String.format("%s %s", shownName, number);
        }

        return number;
    }
}
