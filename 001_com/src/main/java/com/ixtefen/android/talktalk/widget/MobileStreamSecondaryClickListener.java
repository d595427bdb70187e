/*
 * Click listener that tells the mobile stream to send its chat message and ignores which view was
 * clicked.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

final class MobileStreamSecondaryClickListener implements View.OnClickListener {
	final TTMobileStream_ stream;

	MobileStreamSecondaryClickListener(TTMobileStream_ stream) {
		this.stream = stream;
	}

	@Override
	public final void onClick(View v) {
		stream.sendChatMessage();
	}
}
