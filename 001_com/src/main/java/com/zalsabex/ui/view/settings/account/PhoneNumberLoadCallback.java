/*
 * Continuation that writes the task's result, cast to String, into the phone_number text view of
 * the account settings view. It returns null, since nothing chains after it.
 */
package com.zalsabex.ui.view.settings.account;

import com.zalsabex.R;
import com.veltenex.log.ViewUtils;

import bolts.Continuation;
import bolts.Task;

final class PhoneNumberLoadCallback implements Continuation {
    final BTSettingAccountView owner;

    PhoneNumberLoadCallback(BTSettingAccountView owner) {
        this.owner = owner;
    }

    public final Object then(Task task) {
        ViewUtils.setTextById(owner, R.id.phone_number, (String) task.getResult());
        return null;
    }
}
