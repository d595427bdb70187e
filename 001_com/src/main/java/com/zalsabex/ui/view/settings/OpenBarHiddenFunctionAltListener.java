/*
 * Click handler that opens BTBarHiddenFunctionActivity through BTSettingMeView.openActivity,
 * passing the stored setting view; its behaviour matches OpenBarHiddenFunctionListener.
 */
package com.zalsabex.ui.view.settings;

import android.view.View;

import com.zalsabex.bars.ui.hiddenfunction.BTBarHiddenFunctionActivity;

final class OpenBarHiddenFunctionAltListener implements View.OnClickListener {
    final BTSettingMeView settingView;

    OpenBarHiddenFunctionAltListener(final BTSettingMeView settingView) {
        this.settingView = settingView;
    }

    @Override
    public final void onClick(final View view) {
        BTSettingMeView.openActivity(this.settingView, BTBarHiddenFunctionActivity.class);
    }
}
