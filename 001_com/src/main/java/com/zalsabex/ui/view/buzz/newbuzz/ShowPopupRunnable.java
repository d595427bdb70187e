/*
 * When run, hides the popup's comment input by calling hideInput.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class ShowPopupRunnable implements Runnable {
	final CommentInputPopup popup;

	ShowPopupRunnable(CommentInputPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void run() {
		popup.hideInput();
	}

}
