/*
 * Handles the bar-stats privacy switch. With no TCP connection it shows a network error and flips
 * the switch back. With a connection it first tells the view's barStatsSubscriber the pending
 * state, then sends a SetBarStatsRequest carrying the new value.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.widget.CompoundButton;

import com.zalsabex.R;
import com.zalsabex.bars.network.SetBarStatsRequest;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.TcpClient;

final class BarStatsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final BTSettingPrivacyView view;

    BarStatsCheckedListener(BTSettingPrivacyView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!TcpClient.getInstance().isConnected()) {
            ToastManager.showToastRes(R.string.hud_error_network);
            // Revert the switch without a connection
            ViewUtils.setCheckedById(this.view, R.id.switch_bar_stats, !isChecked);
        } else {
            // The subscriber gets the opposite of the new switch value as its pending state. This
            // is recorded before the request starts.
            this.view.barStatsSubscriber.setPendingState(!isChecked);
            SetBarStatsRequest pb = new SetBarStatsRequest(isChecked);

            pb.start();
            // The id is read after start() and handed to the subscriber, which keeps the ids of
            // requests it has sent.
            this.view.barStatsSubscriber.addRequestId(pb.getId());
        }
    }
}
