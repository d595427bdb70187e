package com.zalsabex.ui.view.settings.profile;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts BTChangeIDView.
 */
public class BTChangeIDActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTChangeIDView(this));
    }
}
