package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.AuthRequests;
import com.veltenex.ui.control.SpinnerItemSelectedListener;

/**
 * Sends the gender picked in the spinner (0 male, 1 female); picking the current one sends nothing.
 */
final class GenderSelectListener implements SpinnerItemSelectedListener {
    final BTSettingProfileView view;

    GenderSelectListener(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onItemSelected(int position) {
        if (position == view.gender) {
            return;
        }
        if (AuthRequests.changeGender(position)) {
            view.gender = position;
            view.startLoadTask();
        } else {
            ToastManager.showToastRes(R.string.hud_error_network);
        }
    }
}
