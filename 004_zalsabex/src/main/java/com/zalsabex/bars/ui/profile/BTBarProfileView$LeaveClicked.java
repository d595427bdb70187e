/*
 * Turns the activity's leave_clicked event into a leave request for the bar id in the event data,
 * passing the request id to onLeaveBar so that LeaveBarReceived gets the response.
 */
package com.zalsabex.bars.ui.profile;

import com.zalsabex.bars.network.LeaveBarRequest;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

class BTBarProfileView$LeaveClicked extends MainThreadListener {
   final  BTBarProfileView profileView;

    BTBarProfileView$LeaveClicked(BTBarProfileView view) {
    	profileView = view;
    }

    public void onEvent(BusEvent event) {
        LeaveBarRequest leaveBarRequest = new LeaveBarRequest((Integer) event.data);
        leaveBarRequest.start();
        this.profileView.onLeaveBar.addRequestId(leaveBarRequest.getId());
    }
}
