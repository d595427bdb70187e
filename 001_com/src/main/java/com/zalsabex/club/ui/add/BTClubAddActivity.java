package com.zalsabex.club.ui.add;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts the add-clubs menu, BTClubAddView, with all three of its options (search, clubs nearby,
 * create); the club home's action bar opens it.
 */
public class BTClubAddActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTClubAddView(this, new int[] {1, 1, 1}));
    }
}
