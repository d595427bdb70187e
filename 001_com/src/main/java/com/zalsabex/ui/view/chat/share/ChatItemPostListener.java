package com.zalsabex.ui.view.chat.share;

/**
 * Told what the user shared from the share popups: the shared item and its transfer tag.
 */
public interface ChatItemPostListener {
	void onPost(Object data, int tag);
}
