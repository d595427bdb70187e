/*
 * Click listener that finishes the activity through the given BBBaseActivityActionView on every
 * click, whichever view was clicked.
 */
package com.veltenex.ui.base;

import android.view.View;

final class ActivityActionClickListener implements View.OnClickListener {
    final BBBaseActivityActionView actionView;

    ActivityActionClickListener(BBBaseActivityActionView view) {
        super();
        this.actionView = view;
    }

    @Override
	public final void onClick(View view) {
        this.actionView.finishActivity();
    }
}
