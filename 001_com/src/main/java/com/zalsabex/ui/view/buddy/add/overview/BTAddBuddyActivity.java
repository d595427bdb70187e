package com.zalsabex.ui.view.buddy.add.overview;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts the add-buddy menu, BTAddBuddyActivity$BTAddBuddyView.
 */
public class BTAddBuddyActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTAddBuddyActivity$BTAddBuddyView(this));
    }
}
