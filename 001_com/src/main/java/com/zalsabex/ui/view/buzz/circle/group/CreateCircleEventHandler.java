/*
 * Bus listener for the create-circle reply sent by BTBuzzGroupImportView.createCircle, acting only
 * on the reply whose id equals requestId. For that reply it hides the progress display first. It
 * then calls onCreateCircleSuccess on error code 0, or shows a no-response toast for any other
 * code and leaves the import screen open.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import com.zalsabex.R;
import com.zalsabex.buzz.manager.BBBuzzOperationInfo;
import com.veltenex.data.RequestId;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class CreateCircleEventHandler extends MainThreadListener
{
    final BTBuzzGroupImportView view;
    /**
     * Replaced on each create attempt, so replies to older attempts are ignored.
     */
    public RequestId requestId;
    
    private CreateCircleEventHandler(BTBuzzGroupImportView view)
    {
        this.view = view;
    }
    
    CreateCircleEventHandler(BTBuzzGroupImportView view, byte unused)
    {
        this(view);
    }
    
    @Override
    public final void onEvent(BusEvent event)
    {
        if (event != null)
        {
            BBBuzzOperationInfo targetInfo = (BBBuzzOperationInfo) event.data;
            if (targetInfo.getRequestId().equals(requestId))
            {
                this.view._hideOp();
                if (targetInfo.getErrorCode() == 0)
                {
                    BTBuzzGroupImportView.onCreateCircleSuccess(this.view);
                }
                else
                {
                    ToastManager.showToastRes(R.string.server_no_response);
                }
            }
        }
    }
}
