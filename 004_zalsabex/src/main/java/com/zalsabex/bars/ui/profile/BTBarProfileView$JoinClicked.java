/*
 * Handles the activity's join_clicked event by sending a join request for the bar id carried in
 * the event data.
 */
package com.zalsabex.bars.ui.profile;

import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.JoinBarRequest;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

class BTBarProfileView$JoinClicked extends MainThreadListener {
   final BTBarProfileView profileView;
    final int barId;

    BTBarProfileView$JoinClicked(BTBarProfileView view, int barId) {
    	profileView = view;
        this.barId = barId;
    }

    public void onEvent(BusEvent event) {
        // When showKickOrBanDialog returns true, no request is sent; otherwise the request id goes
        // to onJoinBar so its response reaches JoinBarReceived.
        if (!BTBarManager.showKickOrBanDialog(this.barId, this.profileView.getRootView())) {
            JoinBarRequest request = new JoinBarRequest((Integer) event.data);
            request.start();
            this.profileView.onJoinBar.addRequestId(request.getId());
        }

    }
}
