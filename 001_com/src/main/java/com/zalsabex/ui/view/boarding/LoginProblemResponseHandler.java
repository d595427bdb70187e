/*
 * Runs on the UI thread after LoginProblemTask. A valid number sets PROBLEM as the password value,
 * logs flow_login_problem and opens the confirm-phone popup with itn and e164. A faulted task or
 * an invalid number shows an invalid-number toast and reopens the keyboard on the phone field.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.R;

import org.json.JSONObject;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.log.Logger;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.control.KeyboardUtils;

final class LoginProblemResponseHandler implements Continuation {

    final LoginProblemClickListener parent;

    LoginProblemResponseHandler(LoginProblemClickListener loginProblemClickListener) {
        this.parent = loginProblemClickListener;
    }

    @Override
    public final Object then(Task task) {
        try {
            // Called first so the display started by the click listener ends on every path,
            // including errors.
            this.parent.stepView._hideOp();
            if (!task.isFaulted()) {
                JSONObject jSONObject = (JSONObject) task.getResult();
                if (jSONObject.getBoolean("isValid")) {
                    String string = jSONObject.getString("e164");
                    String itn = jSONObject.getString("itn");
                    ((BTRegistrationActivity) this.parent.stepView.getActivity()).setPasswordValue("PROBLEM");
                    Logger.logEvent(string, "flow_login_problem", MyInfoManager.getMyUserId());
                    this.parent.stepView.showConfirmPhonePopup(itn, string);
                    return null;
                }
            }
            ToastManager.showToastRes(R.string.hud_phone_number_invalid);
            KeyboardUtils.showSoftInput(this.parent.stepView.phoneNumberField);
            return null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable escapes unwrapped; the return
        // type only lets callers write throw rethrow(th), and the method never returns.
        throw (T) thrown;
    }
}
