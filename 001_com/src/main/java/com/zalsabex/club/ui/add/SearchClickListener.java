package com.zalsabex.club.ui.add;

import android.view.View;

/**
 * The search button searches for the keyword in the box.
 */
final class SearchClickListener implements View.OnClickListener {
    final BTClubSearchView view;

    SearchClickListener(BTClubSearchView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.performSearch(view.mSearchText.getText().toString());
    }
}
