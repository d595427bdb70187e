package com.zalsabex.club.ui.add;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's action key in the keyword box searches for the typed keyword.
 */
final class EditorActionListener implements TextView.OnEditorActionListener {
    final BTClubSearchView view;

    EditorActionListener(BTClubSearchView view) {
        this.view = view;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        view.performSearch(v.getText().toString());
        return true;
    }
}
