/*
 * Reports a network error from the chat config view: it calls _hideOp and then shows the network
 * error toast.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.log.ResourceUtil;

final class NetworkErrorRunnable
    implements Runnable
{
    final BTBuddyChatConfigView host;

    NetworkErrorRunnable(BTBuddyChatConfigView configView)
    {
        host = configView;
    }

    /**
     * Builds the same object as the one-argument constructor.
     */
    NetworkErrorRunnable(BTBuddyChatConfigView configView, byte ignored)
    {
        this(configView);
    }

    @Override
    public final void run()
    {
        host._hideOp();
        ToastManager.showToast(ResourceUtil.getString(R.string.hud_error_network));
    }
}
