package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.R;
import com.veltenex.log.Logger;
import com.veltenex.manager.core.ToastManager;

import bolts.Continuation;
import bolts.Task;

/**
 * A save that threw ends the wait at once with the network error toast; otherwise the screen
 * waits for my_info_changed.
 */
final class ProfileSaveContinuation implements Continuation<Object, Object> {
    final BTSettingProfileView view;

    ProfileSaveContinuation(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final Object then(Task<Object> task) {
        if (task.isFaulted()) {
            Logger.logError(task.getError());
            BTSettingProfileView.access$8600(view);
            ToastManager.showToastRes(R.string.hud_error_network);
        }
        return null;
    }
}
