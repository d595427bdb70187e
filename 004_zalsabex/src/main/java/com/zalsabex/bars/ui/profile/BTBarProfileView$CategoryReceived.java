/*
 * Handles the category-list response requested in the view's constructor by redrawing the view on
 * success.
 */
package com.zalsabex.bars.ui.profile;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.result.CommandResult;

class BTBarProfileView$CategoryReceived extends BTBarEventUISubscriber {
   final  BTBarProfileView profileView;

    BTBarProfileView$CategoryReceived(BTBarProfileView view, OnEventType type) {
        super(type);
        this.profileView = view;
    }

    @Override
    public void onNetworkEvent(CommandResult event) {
        // A result that is not a NetworkEvent and a failed NetworkEvent both reach the else
        // branch, so either one shows the network-error toast.
        if (event instanceof NetworkEvent &&
                event.isSuccess()) {
            this.profileView.updateUI();
        }else{
            ToastManager.showToastRes(R.string.hud_error_network);
        }
    }
}
