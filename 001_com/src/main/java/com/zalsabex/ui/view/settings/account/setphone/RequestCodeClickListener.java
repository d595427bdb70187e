/*
 * Starts the code request: it hides the keyboard, shows the busy overlay and runs
 * PhoneLookupCallable with the full and local numbers. The work continues in
 * SetPhoneValidateCallback on the UI thread.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import android.view.View;

import com.veltenex.ui.control.KeyboardUtils;

import bolts.Task;

final class RequestCodeClickListener implements View.OnClickListener {
    final BTSetPhoneNumberView owner;

    RequestCodeClickListener(BTSetPhoneNumberView owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        KeyboardUtils.hideSoftInput(owner.phoneField);
        // The int area code is joined to the digits with no plus sign; 44 and 7700 give "447700".
        String fullPhone = owner.areaCode + owner.phoneField.getText().toString();
        String phone = owner.phoneField.getText().toString();
        owner._displayOp("", false);
        Task.call(new PhoneLookupCallable(this, fullPhone, phone)).continueWith(new SetPhoneValidateCallback(this), Task.UI_THREAD_EXECUTOR, null);
    }
}
