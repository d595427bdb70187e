/*
 * Shows the detail view's option menu each time the bound view is clicked.
 */
package com.zalsabex.buzz.ui.detail;

import android.view.View;

class OptionMenuClickListener implements View.OnClickListener {
    final BTBuzzDetailView detailView;

    OptionMenuClickListener(BTBuzzDetailView view) {
        detailView = view;
    }

    @Override
    public void onClick(View v) {
        detailView.displayOptionMenu();
    }
}
