/*
 * Click handler that opens BTSettingDebugActivity via BTSettingMeView.openActivity, using the
 * setting view given at construction instead of the clicked view.
 */
package com.zalsabex.ui.view.settings;

import android.view.View;

import com.zalsabex.ui.view.settings.debug.BTSettingDebugActivity;

final class OpenDebugSettingListener implements View.OnClickListener {
    final BTSettingMeView settingView;

    OpenDebugSettingListener(final BTSettingMeView settingView) {
        this.settingView = settingView;
    }

    @Override
    public final void onClick(final View view) {
        BTSettingMeView.openActivity(this.settingView, BTSettingDebugActivity.class);
    }
}
