/*
 * Click listener that finishes the activity through the given BBBaseCloseActionView on every
 * click.
 */
package com.veltenex.ui.base;

import android.view.View;

final class CloseActionClickListener implements View.OnClickListener {
    final BBBaseCloseActionView actionView;

    CloseActionClickListener(BBBaseCloseActionView view) {
        super();
        this.actionView = view;
    }

    @Override
	public final void onClick(View view) {
        this.actionView.finishActivity();
    }
}
