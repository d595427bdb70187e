package com.zalsabex.club.ui.lookaround;

import android.os.Bundle;

import com.zalsabex.club.ui.BTClubBaseActivity;

/**
 * Hosts the club look-around view (clubs near the user).
 */
public class BTClubLookAroundActivity extends BTClubBaseActivity {

    private BTClubLookAroundTabView view;

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        view = new BTClubLookAroundTabView(this);
        setContentView(view);
    }

    @Override
    protected void onDestroy() {
        if (view != null) {
            view.onDestroy();
        }
        super.onDestroy();
    }
}
