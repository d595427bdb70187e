/*
 * Reports the outcome of a bar-stats save coming from the network bus. It counts as success only
 * when the result is a NetworkEvent that reports success. Anything else shows a network error and
 * rebinds the bar stats switch to the pending state, keeping the view's own listener attached.
 */
package com.zalsabex.ui.view.settings.privacy;

import com.zalsabex.R;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.result.CommandResult;

final class BarStatsEventSubscriber extends BTBarEventUISubscriber {

    final BTSettingPrivacyView view;

    /**
     * The state the switch is reset to on failure. It is false until setPendingState is called.
     */
    private boolean pendingState;

    public BarStatsEventSubscriber(BTSettingPrivacyView view, OnEventType type) {
        super(type);
        this.view = view;
    }

    public final void setPendingState(boolean state) {
        pendingState = state;
    }

    @Override
    public final void onNetworkEvent(CommandResult data) {
        if (data instanceof NetworkEvent && data.isSuccess()) {
            ToastManager.showToastRes(R.string.label_configuration_saved);
        } else {
            ToastManager.showToastRes(R.string.hud_error_network);
            ViewUtils.setCheckBoxListener(view, R.id.switch_bar_stats_area, R.id.switch_bar_stats, pendingState, view.barStatsSwitchListener);
        }
    }

}
