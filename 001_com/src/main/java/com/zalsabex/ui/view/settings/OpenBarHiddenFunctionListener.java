/*
 * Click handler that asks BTSettingMeView.openActivity to start BTBarHiddenFunctionActivity from
 * the setting view it was built with; the clicked view is ignored.
 */
package com.zalsabex.ui.view.settings;

import android.view.View;

import com.zalsabex.bars.ui.hiddenfunction.BTBarHiddenFunctionActivity;

final class OpenBarHiddenFunctionListener implements View.OnClickListener {
    final BTSettingMeView settingView;

    OpenBarHiddenFunctionListener(final BTSettingMeView settingView) {
        this.settingView = settingView;
    }

    @Override
    public final void onClick(final View view) {
        BTSettingMeView.openActivity(this.settingView, BTBarHiddenFunctionActivity.class);
    }
}
