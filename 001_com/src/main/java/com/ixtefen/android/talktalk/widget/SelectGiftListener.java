/*
 * Toggle listener for the gift selector. When switched on, it sets the page indicator to the
 * pager's page count; on every toggle it animates the icon.
 */
package com.ixtefen.android.talktalk.widget;

final class SelectGiftListener implements ToggleListener {
	final TTSelectGiftView view;

	SelectGiftListener(TTSelectGiftView view) {
		this.view = view;
	}

	@Override
	public final void onToggled(boolean isChecked) {
		if (view.pageIndicator != null && isChecked) {
			view.pageIndicator.setPageCount(view.giftPager.getPageCount());
		}
		view.animationIcon();
	}
}
