/*
 * Clears the background of the owner's popup window, then drops the reference to it. popupWindow
 * must still be set when this runs.
 */
package com.veltenex.ui.base;

final class ReleaseBackgroundAction implements ActionCallback {

	final PopupHelper owner;

	ReleaseBackgroundAction(PopupHelper owner) {
		this.owner = owner;
	}

	@Override
	public final void onAction()
	{
				owner.popupWindow.setBackgroundDrawable(null);
				owner.popupWindow = null;
	}
}
