/*
 * Handles the answer to the delete-circle confirm box. On confirm it sends a remove request for
 * the view's circle. It then points the view's single shared RemoveCircleEventHandler at that
 * request's id, so only the matching network reply is acted on.
 */
package com.zalsabex.ui.view.buzz.circle;

import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.veltenex.data.RequestId;
import com.veltenex.notify.bus.BusType;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class CircleDeleteConfirmListener implements ConfirmBoxCallback
{
    final BTBuzzCircleInfoView circleInfoView;
    
    CircleDeleteConfirmListener(BTBuzzCircleInfoView view)
    {
        this.circleInfoView = view;
    }
    
    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancel)
    {
        // When cancel is true the box was dismissed, and nothing is sent.
        if (!cancel)
        {
            RequestId requestId = new RequestId();
            BBBuzzNetworkAction.getInstance().removeCircle(requestId, this.circleInfoView.circleId);
            // The handler is created once and registered for both the error and the success event.
            // Later confirms only replace its request id, so a reply to an earlier delete no
            // longer matches and is ignored.
            if (this.circleInfoView.pendingOp == null)
            {
                this.circleInfoView.pendingOp = new RemoveCircleEventHandler(this.circleInfoView, (byte) 0);
                this.circleInfoView.register("on_operation_error", this.circleInfoView.pendingOp, BusType.NETWORK_BUS);
                this.circleInfoView.register("on_operation_success", this.circleInfoView.pendingOp, BusType.NETWORK_BUS);
            }
            
            this.circleInfoView.pendingOp.requestId = requestId;
        }
    }
}
