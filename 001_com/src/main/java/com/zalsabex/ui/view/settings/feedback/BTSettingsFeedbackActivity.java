package com.zalsabex.ui.view.settings.feedback;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts BTSettingsFeedbackView.
 */
public class BTSettingsFeedbackActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTSettingsFeedbackView(this));
    }
}
