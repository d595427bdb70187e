/*
 * Completes a config save for a config view once a request id is fired. It clears the progress
 * indicator and the scheduled streamer button, commits the pending discussion changes, shows a
 * toast, redraws, and clears the pending request id.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.zalsabex.R;
import com.veltenex.data.RequestId;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.notify.Listener;
import com.veltenex.manager.core.ToastManager;

final class ConfigSavedCallback implements Listener
{
    final BTDiscussionConfigView configView;

    ConfigSavedCallback(final BTDiscussionConfigView btdiscussionconfigview)
    {
        configView = btdiscussionconfigview;
    }

    @Override
    public final void fire(Object obj)
    {
        // The fired object must be a RequestId; any other type throws ClassCastException.
        RequestId requestid = (RequestId)obj;
        // Only react to the request this view issued
        if (configView.pendingRequestId != null && configView.pendingRequestId.equals(requestid))
        {
            // Hides the indicator before anything else, so it clears even if a later step throws.
            configView._hideOp();
            // Cancels whatever the loop scheduler holds for streamerButton and clears the
            // reference, so it is not cancelled twice.
            if (configView.streamerButton != null)
            {
                LoopScheduler.getInstance().cancel(configView.streamerButton);
                BTDiscussionConfigView.setStreamerButton(configView, null);
            }
            // Commits only the changes the discussion still holds as pending.
            configView.discussion.commitChanges(configView.discussion.getPendingChanges());
            // A toast queued earlier wins over the default saved toast. For example, after the
            // spinner picks silent mode, that silent toast shows once and the resource is reset to
            // 0.
            if (configView.pendingToastRes != 0)
            {
                ToastManager.showToastRes(configView.pendingToastRes);
                configView.pendingToastRes = 0;
            }
            else
            {
                ToastManager.showToastRes(R.string.label_configuration_saved);
            }
            configView.refreshView();
            // Clearing the id last means a repeat fire with the same id matches nothing and does
            // nothing.
            BTDiscussionConfigView.setPendingRequestId(configView, null);
        }
    }
}
