/*
 * Bolts continuation that reads an integer task result to show or hide the settings game row and
 * to pick the badge on the row's label. A count of zero or less hides R.id.setting_game. Otherwise
 * the row is shown with the star drawable if star_enabled is set, else the supplied gameIcon if
 * the game center has unread items, else no badge.
 */
package com.zalsabex.ui.view.settings;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.UnreadCountManager;

import bolts.Continuation;
import bolts.Task;

final class GameBadgeUpdateCallback implements Continuation {
    final BTSettingMeView settingView;
    final Drawable gameIcon;

    GameBadgeUpdateCallback(BTSettingMeView v, Drawable d) {
        this.settingView = v;
        this.gameIcon = d;
    }

    @Override
    public final Object then(Task task) {
        // The task result is the number of available games
        if (((Integer) task.getResult()).intValue() <= 0) {
            ViewUtils.setVisibilityById(this.settingView, R.id.setting_game, View.GONE);
        } else {
            ViewUtils.setVisibilityById(this.settingView, R.id.setting_game, View.VISIBLE);
            TextView game_menu_text = (TextView) this.settingView.findViewById(R.id.game_label_text);
            // The star check comes first, so it takes priority over an unread badge.
            if (AppUpdateConfig.getInstance()._getBoolean("star_enabled", false)) {
                game_menu_text.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(R.drawable.star_label), null);
            } else if (UnreadCountManager.getInstance().hasGameCenterUnread()) {
                game_menu_text.setCompoundDrawablesWithIntrinsicBounds(null, null, this.gameIcon, null);
            } else {
                // Clearing all drawables removes a badge left from an earlier run.
                game_menu_text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
        return null;
    }
}
