package com.zalsabex.bars.ui.profile;

import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.veltenex.notify.bus.result.CommandResult;

/**
 * The admin list is stored by its processor; a successful reply redraws the view with the roles.
 */
class BTBarProfileView$AdminReceived extends BTBarEventUISubscriber {
    final BTBarProfileView profileView;

    BTBarProfileView$AdminReceived(BTBarProfileView view, OnEventType type) {
        super(type);
        this.profileView = view;
    }

    @Override
    public void onNetworkEvent(CommandResult event) {
        if (event.isSuccess()) {
            this.profileView.updateUI();
        }
    }
}
