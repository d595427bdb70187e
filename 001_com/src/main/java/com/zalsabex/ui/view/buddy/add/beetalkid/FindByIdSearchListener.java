package com.zalsabex.ui.view.buddy.add.beetalkid;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The search button and the keyboard's search key both start the lookup.
 */
final class FindByIdSearchListener implements View.OnClickListener, TextView.OnEditorActionListener {
    final BTFindByIdView view;

    FindByIdSearchListener(BTFindByIdView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.search();
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        view.search();
        return true;
    }
}
