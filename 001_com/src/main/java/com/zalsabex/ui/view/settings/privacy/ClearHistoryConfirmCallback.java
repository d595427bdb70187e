/*
 * Confirm-box callback for clearing history. Only the button with isLeft false calls the view's
 * cleanHistory; the other button does nothing here.
 */
package com.zalsabex.ui.view.settings.privacy;

import com.veltenex.ui.control.ConfirmBoxCallback;

final class ClearHistoryConfirmCallback implements ConfirmBoxCallback {

	final ClearHistoryClickListener parent;

	ClearHistoryConfirmCallback(ClearHistoryClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onBBPopupConfirmBoxButtonClicked(boolean isLeft) {
		if (!isLeft) {
			this.parent.view.cleanHistory();
		}
	}
}
