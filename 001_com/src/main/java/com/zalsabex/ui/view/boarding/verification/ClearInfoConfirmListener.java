/*
 * Handles the first clear-info warning: cancel just dismisses it, while confirm replaces it with a
 * second warning.
 */
package com.zalsabex.ui.view.boarding.verification;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.WarningConfirmDialog;

final class ClearInfoConfirmListener implements ConfirmBoxCallback {

    final BTRegistrationVerifyBaseView view;
    
    ClearInfoConfirmListener (BTRegistrationVerifyBaseView _view) {
        view = _view;
    }
    
    @Override
    public final void onBBPopupConfirmBoxButtonClicked (boolean cancel) {
        if(!cancel) {
            // ask a second time; the view itself handles the final confirmation
            view.confirmBox.dismiss();    
            view.confirmBox = new WarningConfirmDialog(view.getActivity(), ResourceUtil.getString(R.string.label_warning_clear_all_user_info_again));
            // The confirmBox field now holds the second dialog, so the view's later dismiss call
            // closes that one rather than the first.
            view.confirmBox.setCallback(view);
            view.confirmBox.showAtCenter(view);
        } else {
            view.confirmBox.dismiss();
        }
    }
}
