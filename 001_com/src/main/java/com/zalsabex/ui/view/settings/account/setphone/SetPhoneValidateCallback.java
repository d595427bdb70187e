package com.zalsabex.ui.view.settings.account.setphone;

import org.json.JSONException;
import org.json.JSONObject;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.control.KeyboardUtils;

import bolts.Continuation;
import bolts.Task;

/**
 * Handles the lookup result: a valid number is kept as the number to bind and shown for
 * confirmation; otherwise the invalid-number toast shows and the keyboard reopens.
 */
final class SetPhoneValidateCallback implements Continuation {
    final RequestCodeClickListener parent;

    SetPhoneValidateCallback(RequestCodeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final Object then(Task task) throws JSONException {
        BTSetPhoneNumberView view = parent.owner;
        view._hideOp();
        if (!task.isFaulted() && task.getResult() != null) {
            JSONObject result = (JSONObject) task.getResult();
            if (result.getBoolean("isValid")) {
                view.bindPhone = result.getString("e164");
                view.showConfirmPhonePopup(result.getString("itn"));
                return null;
            }
        }
        ToastManager.showToastRes(R.string.hud_phone_number_invalid);
        KeyboardUtils.showSoftInput(view.phoneField);
        return null;
    }
}
