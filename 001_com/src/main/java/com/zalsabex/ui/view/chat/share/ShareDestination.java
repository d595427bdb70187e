package com.zalsabex.ui.view.chat.share;

/**
 * Where the share picker sends what the user picks: into a buzz or into a chat.
 */
public enum ShareDestination {
	SEND_TO_BUZZ,
	SEND_TO_CHAT
}
