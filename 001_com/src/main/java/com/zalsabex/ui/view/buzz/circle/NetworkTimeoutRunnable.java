/*
 * Timeout task for a circle update. It shows the network error toast and clears the view's timeout
 * task. It also empties the update handler's pending id list, so update replies that arrive late
 * no longer match.
 */
package com.zalsabex.ui.view.buzz.circle;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;

final class NetworkTimeoutRunnable implements Runnable
{
    
    private NetworkTimeoutRunnable(BTBuzzCircleInfoView view)
    {
        this.view = view;
    }
    
    /**
     * The byte argument is never read; it only selects this package-visible constructor.
     */
    NetworkTimeoutRunnable(BTBuzzCircleInfoView view, byte unused)
    {
        this(view);
    }
    
    final BTBuzzCircleInfoView view;
    
    @Override
    public final void run()
    {
        ToastManager.showToastRes(R.string.hud_error_network);
        this.view.clearTimeoutTask();
        if (this.view.updateOp != null)
            this.view.updateOp.pendingRequests.clear();
    }
}
