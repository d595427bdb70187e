package com.zalsabex.game.ui.messagecenter;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * The game message center screen; all of it is BTGameMessageListView.
 */
public class BTGameMessageListActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTGameMessageListView(this));
    }
}
