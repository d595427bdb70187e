/*
 * Click handler that clears the star_enabled flag in AppUpdateConfig, then opens the game listing
 * using the setting view's context.
 */
package com.zalsabex.ui.view.settings;

import android.view.View;

import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.gameapi.GameAPI;

final class ClearStarAndOpenGameListener implements View.OnClickListener {
    final BTSettingMeView settingView;

    ClearStarAndOpenGameListener(BTSettingMeView v) {
        this.settingView = v;
    }

    @Override
    public void onClick(View view) {
        // Once the flag is false, the game badge code no longer shows the star label.
        AppUpdateConfig.getInstance()._setBoolean("star_enabled", false);
        new GameAPI().navigateToGameListing(settingView.getContext());
    }
}
