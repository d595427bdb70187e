/*
 * Scrolls the comment list by the keyboard height minus the given offset minus the popup content's
 * measured height, so the target sits above the input.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.graphics.Rect;

import com.veltenex.app.AppConfig;
import com.veltenex.log.Dimens;

final class ScrollToCommentRunnable implements Runnable {
	final CommentInputPopup popup;
	final int offset;

	ScrollToCommentRunnable(final CommentInputPopup popup, final int offset) {
		this.popup = popup;
		this.offset = offset;
	}

	@Override
	public final void run() {
		Rect r = new Rect();
		popup.anchorView.getGlobalVisibleRect(r);
		// With notifyEnabled off, Dimens.extraOffset is subtracted as well. For example, height
		// 600, offset 200 and content 100 scroll by 300 before that subtraction.
		if (AppConfig.notifyEnabled) {
			int offset = popup.lastKeyboardHeight - this.offset
					- popup.popupWindow.getContentView().getMeasuredHeight();
			popup.listView.smoothScrollBy(offset, 1);
		} else {
			final int offset = popup.lastKeyboardHeight - this.offset
					- popup.popupWindow.getContentView().getMeasuredHeight() - Dimens.extraOffset;
			popup.listView.smoothScrollBy(offset, 1);
		}
	}

}
