/*
 * Click handler that opens BTSettingActivity via BTSettingMeView.openActivity for the setting view
 * it holds.
 */
package com.zalsabex.ui.view.settings;

import android.view.View;

final class OpenSettingActivityListener implements View.OnClickListener {
    final BTSettingMeView settingView;

    OpenSettingActivityListener(final BTSettingMeView settingView) {
        this.settingView = settingView;
    }

    @Override
    public final void onClick(final View view) {
        BTSettingMeView.openActivity(this.settingView, BTSettingActivity.class);
    }
}
