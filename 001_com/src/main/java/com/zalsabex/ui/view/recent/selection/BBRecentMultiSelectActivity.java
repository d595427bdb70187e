package com.zalsabex.ui.view.recent.selection;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts BBRecentMultiSelectView.
 */
public class BBRecentMultiSelectActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BBRecentMultiSelectView(this));
    }
}
