/*
 * Confirm-box callback for a text share. Confirming posts the text with tag 0 to the helper's
 * listener, if one is set, and fires a share result event with code 1. Cancelling does nothing.
 */
package com.zalsabex.ui.view.chat.share;

import com.veltenex.data.ShareResultEvent;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class TextShareConfirmCallback implements ConfirmBoxCallback {
	String text;
	private final ChatShareHelper owner;

	TextShareConfirmCallback(ChatShareHelper owner, String text) {
		this.owner = owner;
		this.text = text;
	}
	
	@Override
	public void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
		if (cancel == false && this.owner.listener != null) {
			this.owner.listener.onPost(text, 0);
			ManagerHub.getInstance().getShareResultEvent().fire(new ShareResultEvent(false, 1));
		}
	}

}
