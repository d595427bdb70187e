/*
 * Click handler that starts BTClubHiddenFunctionActivity through BTSettingMeView.openActivity from
 * the stored setting view; the clicked view makes no difference.
 */
package com.zalsabex.ui.view.settings;

import android.view.View;

import com.zalsabex.club.ui.hiddenfunction.BTClubHiddenFunctionActivity;

final class OpenClubHiddenFunctionListener implements View.OnClickListener {
    final BTSettingMeView settingView;

    OpenClubHiddenFunctionListener(final BTSettingMeView settingView) {
        this.settingView = settingView;
    }

    @Override
    public final void onClick(final View view) {
        BTSettingMeView.openActivity(this.settingView, BTClubHiddenFunctionActivity.class);
    }
}
