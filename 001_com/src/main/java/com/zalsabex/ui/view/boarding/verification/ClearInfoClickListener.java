/*
 * Opens the first of two clear-all-user-info warnings. The dialog is stored in the view's
 * confirmBox field so the callbacks can dismiss it later. Its answer goes to
 * ClearInfoConfirmListener.
 */
package com.zalsabex.ui.view.boarding.verification;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.WarningConfirmDialog;

final class ClearInfoClickListener implements View.OnClickListener {

    final BTRegistrationVerifyBaseView view;
    
    ClearInfoClickListener (BTRegistrationVerifyBaseView _view) {
        view = _view;
    }
    
    @Override
    public final void onClick(View v) {
        view.confirmBox = new WarningConfirmDialog(view.getActivity(), ResourceUtil.getString(R.string.label_warning_clear_all_user_info));
        view.confirmBox.setCallback(view.confirmListener);
        view.confirmBox.showAtCenter(view);
    }
}
