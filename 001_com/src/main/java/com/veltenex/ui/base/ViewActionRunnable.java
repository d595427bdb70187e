/*
 * Runnable that holds a popup helper and an anchor view so that owner.show(view) can run later,
 * for example once posted.
 */
package com.veltenex.ui.base;

import android.view.View;

final class ViewActionRunnable implements Runnable {

	final PopupHelper owner;
	final View view;

	ViewActionRunnable(PopupHelper owner, View view) {
		this.owner = owner;
	    this.view = view;
	}

	@Override
	public final void run()
	{
		owner.show(view);
	}
}
