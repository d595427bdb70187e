/*
 * Applies the result of a join request sent by JoinClicked. A failure shows a network-error toast,
 * and a success updates the member figures locally and redraws without a refetch.
 */
package com.zalsabex.bars.ui.profile;

import com.zalsabex.bars.R;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.veltenex.app.AppConfig;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.result.CommandResult;

class BTBarProfileView$JoinBarReceived extends BTBarEventUISubscriber {
   final  BTBarProfileView profileView;

    BTBarProfileView$JoinBarReceived(BTBarProfileView view, OnEventType type) {
        super(type);
        this.profileView = view;
    }

    @Override
    public void onNetworkEvent(CommandResult event) {
        if (!event.isSuccess()) {
            ToastManager.showToastRes(R.string.label_network_error);
        } else {
            // memberCount always goes up by one, but AppConfig.counter is added to previewMembers
            // only if absent; e.g. count 5 with [7, 9] becomes 6 with [7, 9, counter], and a
            // repeat adds no second entry.
            this.profileView.state.memberCount++;
            if (!this.profileView.state.previewMembers.contains(AppConfig.counter)) {
                this.profileView.state.previewMembers.add(AppConfig.counter);
            }

            this.profileView.updateUI();
            ToastManager.showToastRes(R.string.bt_bar_join_successfully);
        }

    }
}
