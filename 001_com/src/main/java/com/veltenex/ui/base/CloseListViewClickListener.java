/*
 * Click listener that finishes the activity through the given BBBaseCloseActionListView on every
 * click.
 */
package com.veltenex.ui.base;

import android.view.View;

final class CloseListViewClickListener implements View.OnClickListener {
    final BBBaseCloseActionListView listView;

    CloseListViewClickListener(BBBaseCloseActionListView view) {
        super();
        this.listView = view;
    }

    @Override
	public final void onClick(View view) {
        listView.finishActivity();
    }
}
