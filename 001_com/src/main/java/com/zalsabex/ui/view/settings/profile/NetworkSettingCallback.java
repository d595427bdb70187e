/*
 * Selection listener that sends the picked relationship value. On success the profile view reloads
 * via startLoadTask; otherwise a network error toast is shown. Unlike the gender listener, it
 * sends even when the value has not changed.
 */
package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.AuthRequests;
import com.veltenex.ui.control.ItemSelectListener;

final class NetworkSettingCallback implements ItemSelectListener {
    
    final BTSettingProfileView profileView;
    NetworkSettingCallback(BTSettingProfileView profileView) {
        this.profileView = profileView;
    }
    
    @Override
    public final void onItemSelected(int value) {
        if (AuthRequests.getInstance().changeRelationship(value)) {
            profileView.startLoadTask();
        } else {
            ToastManager.showToastRes(R.string.hud_error_network);
        }
    }
}
