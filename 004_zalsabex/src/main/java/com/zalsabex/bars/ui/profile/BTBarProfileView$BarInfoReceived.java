/*
 * Handles the bar-info response that sendRequest asks for. On success it reloads the bar record
 * from the local database instead of reading the event, refills the shared state from it and
 * redraws the view. A failed response changes nothing.
 */
package com.zalsabex.bars.ui.profile;

import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.zalsabex.bars.orm.DatabaseManager;
import com.veltenex.notify.bus.result.CommandResult;

class BTBarProfileView$BarInfoReceived extends BTBarEventUISubscriber {
   final  BTBarProfileView profileView;

    BTBarProfileView$BarInfoReceived(BTBarProfileView view, OnEventType type) {
        super(type);
        this.profileView = view;
    }

    public void onNetworkEvent(CommandResult event) {
        if (event.isSuccess()) {
            this.profileView.dbBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(this.profileView.barId);
            this.profileView.state.fromBarInfo(this.profileView.dbBarInfo);
            this.profileView.updateUI();
        }

    }
}
