/*
 * Sends the last-seen setting to the server when the switch changes, then shows the overlay and
 * starts the view's submit timer. PrivacyEventListener completes the change when the reply with
 * the same request id arrives.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.widget.CompoundButton;

import com.zalsabex.R;
import com.veltenex.data.RequestId;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.AuthRequests;
import com.veltenex.net.TcpClient;

final class LastSeenCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final BTSettingPrivacyView view;

    LastSeenCheckedListener(BTSettingPrivacyView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (TcpClient.getInstance().isConnected()) {
            // A fresh id for each toggle, so only the reply to the latest request matches.
            view.lastSeenRequest = new RequestId();
            AuthRequests.getInstance();
            AuthRequests.setLastSeenSetting(view.lastSeenRequest, isChecked);
            view._displayOp("", false);
            view.submitTimer.start();
        } else {
            // When offline, nothing is sent and the switch goes back to the cached state.
            buttonView.setChecked(BTSettingPrivacyView.isLastSeenHidden());
            ToastManager.showToastRes(R.string.hud_error_network);
        }
    }
}
