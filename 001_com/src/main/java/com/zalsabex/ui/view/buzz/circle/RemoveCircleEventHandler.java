/*
 * Handles the network reply to a circle removal sent from the delete confirm box, acting only on
 * the reply whose id equals requestId. On success it shows a deleted toast, drops the circle from
 * the local manager, starts a circle sync with a fresh id and closes the screen. On failure it
 * shows a no-response toast and logs the code, leaving the screen open.
 */
package com.zalsabex.ui.view.buzz.circle;

import com.zalsabex.R;
import com.zalsabex.buzz.manager.BBBuzzCircleManager;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.zalsabex.buzz.manager.BBBuzzOperationInfo;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class RemoveCircleEventHandler extends MainThreadListener
{
    final BTBuzzCircleInfoView view;
    /**
     * Reassigned by CircleDeleteConfirmListener on each confirmed delete, so only the latest
     * remove request is followed.
     */
    public RequestId requestId;
    
    private RemoveCircleEventHandler(BTBuzzCircleInfoView view)
    {
        this.view = view;
    }
    
    RemoveCircleEventHandler(BTBuzzCircleInfoView view, byte unused)
    {
        this(view);
    }
    
    @Override
    public final void onEvent(BusEvent event)
    {
        if (event != null)
        {
            BBBuzzOperationInfo targetInfo = (BBBuzzOperationInfo) event.data;
            if (targetInfo.getRequestId().equals(this.requestId))
            {
                if (targetInfo.getErrorCode() == 0)
                {
                    ToastManager.showToastRes(R.string.label_circle_deleted);
                    BBBuzzCircleManager.getInstance().deleteCircle(this.view.circleId);
                    // The sync gets a new RequestId that is not kept anywhere, so its reply is not
                    // tracked by this handler.
                    BBBuzzNetworkAction.getInstance().syncCircle(new RequestId());
                    this.view.finishActivity();
                }
                else
                {
                    ToastManager.showToastRes(R.string.server_no_response);
                    Logger.log("remove circle with error code %d", Integer.valueOf(targetInfo.getErrorCode()));
                }
            }
        }
    }
}
