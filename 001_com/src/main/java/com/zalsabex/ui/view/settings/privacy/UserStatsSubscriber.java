/*
 * Receives the user-stats reply and sets the bar-stats switch from it. Failed or null results are
 * ignored, and the switch is left as the user set it.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.widget.CheckBox;

import com.zalsabex.R;
import com.zalsabex.bars.protocol.cmd.UserStats;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.veltenex.notify.bus.result.CommandResult;

final class UserStatsSubscriber extends BTBarEventUISubscriber {

    final BTSettingPrivacyView view;

    UserStatsSubscriber(BTSettingPrivacyView view, OnEventType type) {
        super(type);
        this.view = view;
    }

    @Override
    public void onNetworkEvent(CommandResult result) {
        if (result != null && result.isSuccess()) {
            // A checked switch means the server reports the user as disabled (isdisable true).
            boolean isUserDisabled = ((UserStats) result.data).isdisable;
            CheckBox checkBox = (CheckBox) this.view.findViewById(R.id.switch_bar_stats);
            // The switch may be absent from the view's layout, in which case the result is
            // dropped.
            if (checkBox != null) {
                // Update the switch without triggering its listener
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(isUserDisabled);
                // The listener must be reattached only after setChecked. Otherwise the server
                // value would be handled as a user change.
                checkBox.setOnCheckedChangeListener(this.view.barStatsSwitchListener);
            }
        }
    }
}
