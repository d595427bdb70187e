package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.R;
import com.veltenex.log.DelayedTask;
import com.veltenex.manager.core.ToastManager;

/**
 * Fires 10 s after a profile change was sent unless the answer (my_info_changed) cancels it: hides
 * the wait overlay and shows the network error toast.
 */
final class UpdateTimeoutRunnable extends DelayedTask {
    final BTSettingProfileView view;

    UpdateTimeoutRunnable(BTSettingProfileView view, byte unused) {
        super();
        this.view = view;
    }

    @Override
    protected final void start() {
        BTSettingProfileView.access$8000(view, null);
        view._hideOp();
        ToastManager.showToastRes(R.string.hud_error_network);
    }
}
