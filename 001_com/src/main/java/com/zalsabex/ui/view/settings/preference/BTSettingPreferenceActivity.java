package com.zalsabex.ui.view.settings.preference;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts BTSettingPreferenceView.
 */
public class BTSettingPreferenceActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTSettingPreferenceView(this));
    }
}
