/*
 * When input finishes, posts only the typed comment string, tagged 9, to the helper's listener;
 * cancelling does nothing.
 */
package com.zalsabex.ui.view.chat.share;

import com.veltenex.ui.control.InputCallback;

final class LinkPopupCallback implements InputCallback {
	private final ChatShareHelper owner;

	LinkPopupCallback(ChatShareHelper owner) {
		this.owner = owner;
	}

	@Override
	public void onFinish(String content) {
		if (this.owner.listener != null) {
			this.owner.listener.onPost(content, 9);
		}
	}

	@Override
	public void onCancel() {
	}
}
