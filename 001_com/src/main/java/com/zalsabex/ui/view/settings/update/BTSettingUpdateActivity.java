package com.zalsabex.ui.view.settings.update;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts AutoUpdateSettingView.
 */
public class BTSettingUpdateActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new AutoUpdateSettingView(this));
    }
}
