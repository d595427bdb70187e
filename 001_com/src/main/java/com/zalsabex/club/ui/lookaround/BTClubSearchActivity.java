package com.zalsabex.club.ui.lookaround;

import android.os.Bundle;

import com.zalsabex.club.ui.BTClubBaseActivity;
import com.zalsabex.club.ui.add.BTClubFindByIdView;

/**
 * Hosts the club search screen (keyword box and keyword tags, with club creation in the action
 * bar), opened from the add-club menu.
 */
public class BTClubSearchActivity extends BTClubBaseActivity {

    private BTClubFindByIdView view;

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        view = new BTClubFindByIdView(this);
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
