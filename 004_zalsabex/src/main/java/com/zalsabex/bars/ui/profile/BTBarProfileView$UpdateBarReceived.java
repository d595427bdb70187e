/*
 * Finishes a profile update started by applyUpdate. _hideOp runs first for every result, and a
 * result that is not a NetworkEvent causes nothing more.
 */
package com.zalsabex.bars.ui.profile;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.result.CommandResult;

class BTBarProfileView$UpdateBarReceived extends BTBarEventUISubscriber {
   final  BTBarProfileView profileView;

    BTBarProfileView$UpdateBarReceived(BTBarProfileView view, OnEventType type) {
        super(type);
        this.profileView = view;
    }

    @Override
    public void onNetworkEvent(CommandResult event) {
        this.profileView._hideOp();
        if (event instanceof NetworkEvent) {
            NetworkEvent networkEvent = (NetworkEvent) event;
            if (!event.isSuccess()) {
                // A failure keeps edit mode and the unsaved edits so the user can submit again;
                // code 16 shows the bar-not-found toast and any other code shows the network
                // error.
                if (networkEvent.getErrorCode() == 16) {
                    ToastManager.showToastRes(R.string.label_bar_notification_bar_not_found);
                } else {
                    ToastManager.showToastRes(R.string.label_network_error);
                }
            } else {
                this.profileView.state.isModified = false;
                this.profileView.state.isInEditMode = false;
                // On success the state is refilled from dbBarInfo, the record the view last read
                // from the database, and is then redrawn in read mode.
                this.profileView.state.fromBarInfo(this.profileView.dbBarInfo);
                ToastManager.showToastRes(R.string.alert_bar_update_submitted);
                this.profileView.updateUI();
            }
        }

    }
}
