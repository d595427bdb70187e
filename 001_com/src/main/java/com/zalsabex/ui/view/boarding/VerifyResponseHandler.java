/*
 * UI-thread handler for VerifyTask's result. It calls _hideOp, then for a valid number either logs
 * in with the password or shows the confirm-phone popup, sets SMS as the password value and logs
 * flow_signup_cont. A faulted task or an invalid number shows an invalid-number toast and reopens
 * the keyboard on the phone field.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.R;

import org.json.JSONObject;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.control.KeyboardUtils;

final class VerifyResponseHandler implements Continuation {

    final VerifyClickListener clickListener;

    VerifyResponseHandler(VerifyClickListener verifyClickListener) {
        this.clickListener = verifyClickListener;
    }

    @Override
    public final Object then(Task task) {
        try {
            this.clickListener.stepView._hideOp();
            if (!task.isFaulted()) {
                JSONObject jSONObject = (JSONObject) task.getResult();
                if (jSONObject.getBoolean("isValid")) {
                    // e164 is the number used on both paths; itn is read only on the popup path.
                    String string = jSONObject.getString("e164");
                    // When login mode is 1 and loginFlow is false, the number logs in with the
                    // typed password; no confirm popup shows.
                    if (BTRegistrationActivity.getLoginMode() == 1 && !this.clickListener.stepView.loginFlow) {
                        this.clickListener.stepView.loginWithPassword(string);
                        return null;
                    }
                    String itn = jSONObject.getString("itn");
                    // The popup is shown before the password value is set and the event is logged.
                    this.clickListener.stepView.showConfirmPhonePopup(itn, string);
                    ((BTRegistrationActivity) this.clickListener.stepView.getActivity()).setPasswordValue("SMS");
                    Logger.logEvent(string, "flow_signup_cont", MyInfoManager.getMyUserId());
                    return null;
                }
            }
            ToastManager.showToast(ResourceUtil.getString(R.string.hud_phone_number_invalid));
            KeyboardUtils.showSoftInput(this.clickListener.stepView.phoneNumberField);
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
