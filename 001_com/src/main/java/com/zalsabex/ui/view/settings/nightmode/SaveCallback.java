/*
 * Handles the server reply to a do-not-disturb save on the UI thread.
 */
package com.zalsabex.ui.view.settings.nightmode;

import bolts.Continuation;
import bolts.Task;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.NotificationSettings;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.notify.bus.result.CommandResult;

final class SaveCallback implements Continuation
{
    final BTSettingNightModeView view;

    SaveCallback(BTSettingNightModeView v)
    {
        view = v;
    }

    @Override
    public final Object then(Task task)
    {
        view._hideOp();
        // A null result skips every branch, and so does a failure that is not a timeout. In both
        // cases the edited values stay in memory without being stored locally.
        if (task.getResult() != null)
        {

            CommandResult result = (CommandResult) task.getResult();
            if (result.isSuccess())
            {
                // Local storage is updated only after the server accepts the change. Listeners are
                // then notified through the event.
                view.settings.save();
                ToastManager.showToast(ResourceUtil.getString(R.string.label_configuration_saved));
                ManagerHub.getInstance().getDoNotDisturbEvent().fire((Object) null);
                NotificationSettings.getInstance().isInDoNotDisturb();
            }
            else if (result.isTimeOut())
            {
                // On timeout the stored values are reloaded and redrawn, which undoes the edit on
                // screen.
                ToastManager.showToastRes(R.string.hud_error_network);
                view.settings.load();
                view.refreshView();
            }
        }
        return null;
    }
}
