/*
 * Bus listener that puts the small "new" icon on the settings game label when a game message
 * center chat arrives. It acts only on a BusEvent whose data is a BBBuddyChat flagged as a game
 * message center message, and only while the game row is visible.
 */
package com.zalsabex.ui.view.settings;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.UnreadCountManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class SettingMeGameBadgeListener extends MainThreadListener {
    final BTSettingMeView settingView;

    SettingMeGameBadgeListener(BTSettingMeView v) {
        super();
        this.settingView = v;
    }

    @Override
    public final void onEvent(BusEvent data) {
        // Skipping a hidden row keeps the badge off a row that has been hidden.
        if (data == null
                || !(data.data instanceof BBBuddyChat)
                || !((BBBuddyChat) data.data).isGameMessageCenterMessage()
                || settingView.findViewById(R.id.setting_game).getVisibility() != View.VISIBLE) {
            return;
        }

        final Drawable gameIcon = ResourceUtil.getDrawable(R.drawable.icon_new_small);
        TextView label = (TextView) settingView.findViewById(R.id.game_label_text);
        // This listener only adds the icon: if the star flag is set or nothing is unread, the
        // label keeps the drawable it already had.
        if (!AppUpdateConfig.getInstance()._getBoolean("star_enabled", false)
                && UnreadCountManager.getInstance().hasGameCenterUnread()) {
            label.setCompoundDrawablesWithIntrinsicBounds(null, null, gameIcon, null);
        }
    }
}
