package com.zalsabex.ui.view.settings.notification;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts BTSettingNotificationView.
 */
public class BTSettingNotificationActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTSettingNotificationView(this));
    }
}
