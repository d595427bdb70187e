/*
 * Handles the HIDE_MY_CLUB reply, whose data is an Integer where 0 means success. On success it
 * stores the pending state under CLUB_HIDE so the switch starts that way next time. On any other
 * value it shows a network error and rebinds the club stats switch to the opposite of the pending
 * state.
 */
package com.zalsabex.ui.view.settings.privacy;

import com.zalsabex.R;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ClubStatsEventListener extends MainThreadListener {
    final BTSettingPrivacyView view;

    private boolean pendingState;

    ClubStatsEventListener(BTSettingPrivacyView view) {
        this.view = view;
    }

    public final void setPendingState(boolean state) {
        pendingState = state;
    }

    @Override
    public final void onEvent(BusEvent event) {
        int result = ((Integer) event.data).intValue();
        if (result != 0) {
            ToastManager.showToastRes(R.string.hud_error_network);
            ViewUtils.setCheckBoxListener(view, R.id.switch_club_stats_area, R.id.switch_club_stats, !pendingState, view.clubStatsSwitchListener);
        } else {
            ToastManager.showToastRes(R.string.label_configuration_saved);
            AppUpdateConfig appUpdateConfig = AppUpdateConfig.getInstance();
            appUpdateConfig._setBoolean("CLUB_HIDE", pendingState);
        }
    }

    /**
     * Always returns true, so every HIDE_MY_CLUB event reaches onEvent regardless of its request
     * id.
     */
    @Override
    public final boolean isRequestIdValid(BusEvent event) {
        return true;
    }
}
