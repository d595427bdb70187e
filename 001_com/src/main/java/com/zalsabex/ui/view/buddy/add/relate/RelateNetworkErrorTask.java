/*
 * Runnable that reports a network error with a toast and then hides the relate view's overlay.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;

final class RelateNetworkErrorTask implements Runnable
{
    final BTBuddyRelateView relateView;

    RelateNetworkErrorTask(final BTBuddyRelateView view)
    {
        relateView = view;
    }

    @Override
    public final void run()
    {
        ToastManager.showToastRes(R.string.hud_error_network);
        relateView._hideOp();
    }
}
