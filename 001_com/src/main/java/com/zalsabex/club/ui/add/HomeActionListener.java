package com.zalsabex.club.ui.add;

import android.view.View;

import com.veltenex.ui.control.KeyboardUtils;

/**
 * The search screen's home button: hides the keyboard of the keyword box and closes the screen.
 */
final class HomeActionListener implements View.OnClickListener {
    final BTClubSearchView view;

    HomeActionListener(BTClubSearchView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.mSearchText != null) {
            KeyboardUtils.hideSoftInput(view.mSearchText);
        }
        view.finishActivity();
    }
}
