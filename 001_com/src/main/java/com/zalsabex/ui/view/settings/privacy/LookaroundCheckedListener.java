/*
 * Applies the lookaround switch only while connected. It stores the checked state under
 * "invisible", then either clears locations through AuthRequests when checked or schedules a
 * background location update when unchecked, and publishes the state through ManagerHub.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.widget.CompoundButton;

import com.zalsabex.R;
import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.net.AuthRequests;
import com.veltenex.net.TcpClient;

public final class LookaroundCheckedListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton cb, boolean isLookaround) {
        if (TcpClient.getInstance().isConnected()) {
            PrivacySettings.getInstance()._setBoolean("invisible", isLookaround);
            if (isLookaround) {
                AuthRequests.getInstance().clearLocations();
            } else {
                LocationService.scheduleBackgroundUpdate();
            }

            ManagerHub.getInstance().getInvisibleState().update(isLookaround);
            ToastManager.showToastRes(R.string.label_configuration_saved);
        } else {
            // When offline, the switch, if any, goes back to the stored invisible flag and only an
            // error toast shows.
            if (cb != null) {
                cb.setChecked(PrivacySettings.getInstance().isInvisible());
            }
            ToastManager.showToastRes(R.string.hud_error_network);
        }
    }

}
