/*
 * Tracks a batch of circle update requests whose ids are held in pendingRequests. Each success
 * reply removes its own id, and the screen finishes only when the list is empty. The first error
 * reply cancels the timeout, drops every pending id so later replies from the batch are ignored,
 * hides progress and shows a toast. NetworkTimeoutRunnable clears the same list when time runs
 * out.
 */
package com.zalsabex.ui.view.buzz.circle;

import com.zalsabex.R;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.zalsabex.buzz.manager.BBBuzzOperationInfo;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

import java.util.ArrayList;
import java.util.List;

final class UpdateCircleEventHandler extends MainThreadListener
{
    /**
     * Ids must be added before their replies arrive. Example: with ids A and B pending, A's
     * success leaves [B], then B's success empties the list and finishes the screen.
     */
    public List<RequestId> pendingRequests;
    final BTBuzzCircleInfoView view;
    
    private UpdateCircleEventHandler(BTBuzzCircleInfoView view)
    {
        this.pendingRequests = new ArrayList<RequestId>();
        this.view = view;
    }
    
    UpdateCircleEventHandler(BTBuzzCircleInfoView view, byte unused)
    {
        this(view);
    }
    
    @Override
    public final void onEvent(BusEvent event)
    {
        if (event != null)
        {
            BBBuzzOperationInfo targetInfo = (BBBuzzOperationInfo) event.data;
            RequestId requestId = targetInfo.getRequestId();
            // Ids not in the list are ignored, including ids already cleared by an earlier error
            // or by a timeout.
            if (this.pendingRequests.contains(requestId))
            {
                if (targetInfo.getErrorCode() == 0)
                {
                    this.pendingRequests.remove(requestId);
                    // finish only once every pending update request has succeeded
                    if (this.pendingRequests.size() == 0)
                    {
                        // The pending timeout is removed so it cannot later show its network-error
                        // toast after a successful update.
                        if (this.view.timeoutTask != null)
                        {
                            LoopScheduler.getInstance().removeTask(this.view.timeoutTask);
                        }
                        this.view._hideOp();
                        ToastManager.showToastRes(R.string.hud_buzz_circle_info_updated);
                        BBBuzzNetworkAction.getInstance().syncCircle(new RequestId());
                        this.view.finishActivity();
                    }
                }
                else
                {
                    // Same cancel as on success, so an error toast is not followed by a timeout
                    // toast.
                    if (this.view.timeoutTask != null)
                    {
                        LoopScheduler.getInstance().removeTask(this.view.timeoutTask);
                    }
                    this.pendingRequests.clear();
                    this.view._hideOp();
                    ToastManager.showToastRes(R.string.server_no_response);
                    Logger.log("update circle with error code %d", Integer.valueOf(targetInfo.getErrorCode()));
                }
            }
        }
    }
}
