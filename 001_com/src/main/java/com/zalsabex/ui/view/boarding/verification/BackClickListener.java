/*
 * Home action of the verification screen: it finishes the activity as cancelled with home_cancel
 * set, the same result the activity's onBackPressed gives.
 */
package com.zalsabex.ui.view.boarding.verification;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class BackClickListener implements View.OnClickListener {

    final BTRegistrationVerifyBaseView view;
    
    BackClickListener (BTRegistrationVerifyBaseView _view) {
        view = _view;
    }
    
    @Override
    public final void onClick(View v) {
        Intent i = new Intent();
        i.putExtra("home_cancel", true);
        view.getActivity().setResult(Activity.RESULT_CANCELED, i);
        view.finishActivity();
    }
}
