/*
 * Bus listener that waits for the single reply whose id equals pendingRequestId. For that reply it
 * hides the view's progress display. It then calls the view's create-circle success path or its
 * error path, depending on the reply's error code.
 */
package com.zalsabex.ui.view.buzz.circle;

import com.zalsabex.buzz.manager.BBBuzzOperationInfo;
import com.veltenex.data.RequestId;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class QuitCircleEventHandler extends MainThreadListener
{
    private QuitCircleEventHandler(BTBuzzCircleInfoView view)
    {
        this.view = view;
    }
    
    QuitCircleEventHandler(BTBuzzCircleInfoView view, byte unused)
    {
        this(view);
    }
    
    final BTBuzzCircleInfoView view;
    /**
     * Must be set to the id of the sent request, because replies with any other id are ignored.
     */
    public RequestId pendingRequestId;
    
    @Override
    public final void onEvent(BusEvent event)
    {
        if (event != null)
        {
            BBBuzzOperationInfo targetInfo = (BBBuzzOperationInfo) event.data;
            if (targetInfo.getRequestId().equals(this.pendingRequestId))
            {
                // Error code 0 means success; any other code is passed unchanged to
                // onCreateCircleError.
                if (targetInfo.getErrorCode() == 0)
                {
                    this.view._hideOp();
                    this.view.onCreateCircleSuccess();
                }
                else
                {
                    this.view._hideOp();
                    this.view.onCreateCircleError(targetInfo.getErrorCode());
                }
            }
        }
    }
}
