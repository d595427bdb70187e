/*
 * Confirm-box callback for an image share. When the box is confirmed rather than cancelled and a
 * listener is set, the image message goes to the listener with tag 1; no share result event is
 * fired.
 */
package com.zalsabex.ui.view.chat.share;

import com.veltenex.data.transfer.ImageShareMessage;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class ImageShareConfirmCallback implements ConfirmBoxCallback {
	private final ChatShareHelper owner;
	ImageShareMessage image;

	ImageShareConfirmCallback(ChatShareHelper owner, ImageShareMessage image) {
		this.owner = owner;
		this.image = image;
	}

	@Override
	public void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
		if (cancel == false && this.owner.listener != null) {
			this.owner.listener.onPost(image, 1);
		}
	}
}
