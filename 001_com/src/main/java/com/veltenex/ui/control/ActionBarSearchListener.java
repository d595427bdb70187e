package com.veltenex.ui.control;

import android.view.View;

/**
 * BBActionBar's default search listener: the title is hidden while the search input is open.
 */
final class ActionBarSearchListener implements ActionBarListener {
    final BBActionBar actionBar;

    ActionBarSearchListener(BBActionBar bar) {
        actionBar = bar;
    }

    @Override
    public final void onSearchModeChange(int switchMode) {
        if (actionBar.titleContainer != null) {
            actionBar.titleContainer.setVisibility(switchMode == 1 ? View.GONE : View.VISIBLE);
        }
    }
}
