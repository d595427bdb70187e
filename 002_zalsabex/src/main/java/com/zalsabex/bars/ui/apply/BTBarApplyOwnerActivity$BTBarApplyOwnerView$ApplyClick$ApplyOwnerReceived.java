/*
 * Handles the reply to an apply-owner request. It hides the operation indicator on the view,
 * reached through parent.this$0, in both cases. A null event shows a network-error toast and keeps
 * the form open, while any other event closes the activity.
 */
package com.zalsabex.bars.ui.apply;

import com.zalsabex.bars.R;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.core.BaseEventHandler;
import com.veltenex.manager.core.ToastManager;

class BTBarApplyOwnerActivity$BTBarApplyOwnerView$ApplyClick$ApplyOwnerReceived extends BaseEventHandler
{
    
    final BTBarApplyOwnerActivity$BTBarApplyOwnerView$ApplyClick parent;
    
    BTBarApplyOwnerActivity$BTBarApplyOwnerView$ApplyClick$ApplyOwnerReceived (BTBarApplyOwnerActivity$BTBarApplyOwnerView$ApplyClick pThis)
    {
        super();
        parent = pThis;
    }
    
    @Override
    public void onEvent (BaseEvent paramBaseEvent)
    {
        if (paramBaseEvent == null)
        {
            parent.this$0._hideOp();
            ToastManager.getInstance().showToast(R.string.hud_error_network);
        }
        else
        {
            parent.this$0._hideOp();
            parent.this$0.finishActivity();
        }
    }
}
