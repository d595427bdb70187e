package com.ixtefen.android.talktalk.widget;

import android.view.View;

/**
 * Forwards every click to the stream's onSelectGiftClicked; the clicked view itself is ignored.
 */
final class MobileStreamActionClickListener implements View.OnClickListener {
	final TTMobileStream_ stream;

	MobileStreamActionClickListener(TTMobileStream_ stream) {
		this.stream = stream;
	}

	@Override
	public final void onClick(View v) {
		stream.onSelectGiftClicked();
	}
}
