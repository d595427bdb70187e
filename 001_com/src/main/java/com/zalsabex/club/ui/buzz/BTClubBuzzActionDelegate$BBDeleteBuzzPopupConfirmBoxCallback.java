/*
 * Confirm-box callback for deleting one buzz post; setBuzzId must run before the answer, since a
 * confirmed click shows the delegate's loading indicator and starts a delete request for that id.
 */
package com.zalsabex.club.ui.buzz;

import com.zalsabex.club.network.buzz.BuzzPostDeleteRequest;
import com.veltenex.data.RequestId;
import com.veltenex.ui.control.ConfirmBoxCallback;

class BTClubBuzzActionDelegate$BBDeleteBuzzPopupConfirmBoxCallback implements ConfirmBoxCallback {

    String buzzId;
    final BTClubBuzzActionDelegate this$0;

    public void setBuzzId(String id) {
        buzzId = id;
    }

    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean canceled) {
        // A cancelled box sends nothing and leaves the loading indicator hidden.
        if(!canceled) {
            this$0.mLoading.displayOp();
            BuzzPostDeleteRequest request = new BuzzPostDeleteRequest(buzzId, new RequestId());
            request.start();
        }
    }

    BTClubBuzzActionDelegate$BBDeleteBuzzPopupConfirmBoxCallback(BTClubBuzzActionDelegate delegate) {
        this.this$0 = delegate;
    }

}
