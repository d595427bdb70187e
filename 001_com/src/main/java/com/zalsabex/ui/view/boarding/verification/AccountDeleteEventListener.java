/*
 * Reacts on the main thread to an account-delete bus event by closing the verification screen. It
 * hides the progress overlay, cancels the pending timeout task and logs out of Facebook. It then
 * finishes the activity as cancelled, with _new_account set to true in the result.
 */
package com.zalsabex.ui.view.boarding.verification;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.zalsabex.facebook.FacebookManager;

final class AccountDeleteEventListener extends MainThreadListener {

    final BTRegistrationVerifyBaseView view;
    
    AccountDeleteEventListener (BTRegistrationVerifyBaseView _view) {
        view = _view;
    }
    
    @Override
    public final void onEvent(BusEvent event) {
        if (event == null) {
            return;
        }
        view._hideOp();
        view.cancelVerifyTask();

        FacebookManager.getInstance().logout();
        Intent i = new Intent();
        i.putExtra("_new_account", true);
        view.getActivity().setResult(Activity.RESULT_CANCELED, i);
        view.finishActivity();
    }
}
