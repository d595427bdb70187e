/*
 * Spinner listener that sends a gender change only when the chosen position differs from the
 * view's current gender.
 */
package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.AuthRequests;
import com.veltenex.ui.control.SpinnerItemSelectedListener;

final class ItemSelectedListener implements SpinnerItemSelectedListener {
    
    final BTSettingProfileView profileView;
    ItemSelectedListener(BTSettingProfileView profileView) {
        this.profileView = profileView;
    }

    @Override
    public final void onItemSelected(int position) {
        // Reselecting the current gender sends nothing. A successful request reloads the view
        // through startLoadTask, and a failed one shows a network error toast.
        if (position != profileView.gender) {
            if (AuthRequests.getInstance().changeGender(position)) {
                profileView.startLoadTask();
            } else {
                ToastManager.showToastRes(R.string.hud_error_network);
            }
        }
    }
}
