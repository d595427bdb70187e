/*
 * Reports the outcome of a leave request sent by LeaveClicked and closes the profile once the user
 * has left.
 */
package com.zalsabex.bars.ui.profile;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.result.CommandResult;

class BTBarProfileView$LeaveBarReceived extends BTBarEventUISubscriber {
   final BTBarProfileView profileView;

    BTBarProfileView$LeaveBarReceived(BTBarProfileView view, OnEventType type) {
        super(type);
        this.profileView = view;
    }

    @Override
    public void onNetworkEvent(CommandResult event) {
        // Only a NetworkEvent can be asked for an error code here, so any other result gets the
        // generic network-error toast.
        if (!(event instanceof NetworkEvent)) {
            ToastManager.showToastRes(R.string.label_network_error);
        } else if (!event.isSuccess()) {
            NetworkEvent networkEvent = (NetworkEvent) event;
            // Error code 16 selects the bar-not-found toast; every other failure code shows the
            // generic network error.
            if (networkEvent.getErrorCode() == 16) {
                ToastManager.showToastRes(R.string.label_bar_notification_bar_not_found);
            } else {
                ToastManager.showToastRes(R.string.label_network_error);
            }
        } else {
            ToastManager.showToastRes(R.string.bt_bar_leave_successfully);
            // The success toast is shown before the activity is finished.
            this.profileView.finishActivity();
        }

    }
}
