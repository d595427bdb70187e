package com.zalsabex.club.ui.create;

import android.os.Bundle;

import com.zalsabex.club.R;
import com.zalsabex.club.ui.BTClubBaseActivity;

/**
 * The screen for creating a club, opened from the add-club menu and the club search screen. The
 * first commit has no view class for its steps, so it shows the first step's layout.
 */
public class BTClubCreateActivity extends BTClubBaseActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(R.layout.bt_club_create_step_1);
    }
}
