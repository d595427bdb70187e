/*
 * Result listener for the relate view's confirm box; it calls deleteRequestAndReload only when the
 * answer is false.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import com.veltenex.ui.control.BaseResultListener;

final class RelateClearConfirmCallback implements BaseResultListener
{
    final BTBuddyRelateView relateView;

    RelateClearConfirmCallback(final BTBuddyRelateView view)
    {
        relateView = view;
    }

    @Override
    public final void onResult(final boolean isYes)
    {
        // A true answer does nothing.
        if (!isYes)
        {
            relateView.deleteRequestAndReload();
        }
    }
}
