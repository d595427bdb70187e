/*
 * Handles the club-stats switch. Offline, it shows a network error and reverts the switch. Online,
 * it records isChecked itself as the pending state on clubHideListener and starts a
 * SetHideClubRequest.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.widget.CompoundButton;

import com.zalsabex.R;
import com.zalsabex.club.network.SetHideClubRequest;
import com.veltenex.app.AppConfig;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.TcpClient;

final class ClubStatsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final BTSettingPrivacyView view;

    ClubStatsCheckedListener(BTSettingPrivacyView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!TcpClient.getInstance().isConnected()) {
            ToastManager.showToastRes(R.string.hud_error_network);
            ViewUtils.setCheckedById(this.view, R.id.switch_club_stats, !isChecked);
        } else {
            // Unlike the bar-stats switch, the pending state here is the new value itself, and no
            // request id is kept.
            this.view.clubHideListener.setPendingState(isChecked);
            // AppConfig.counter is passed alongside the flag.
            SetHideClubRequest pb = new SetHideClubRequest(isChecked, AppConfig.counter);
            pb.start();
        }
    }
}
