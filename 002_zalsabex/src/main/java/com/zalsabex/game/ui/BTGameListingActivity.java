package com.zalsabex.game.ui;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * The games list screen; all of it is BTGameListingView.
 */
public class BTGameListingActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTGameListingView(this));
    }
}
