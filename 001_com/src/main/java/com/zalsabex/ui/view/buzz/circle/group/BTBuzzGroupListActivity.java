package com.zalsabex.ui.view.buzz.circle.group;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts BTBuzzGroupListView, the group picker of the add-circle screen's import.
 */
public class BTBuzzGroupListActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTBuzzGroupListView(this));
    }
}
