/*
 * Routes a chat-selected event to a screen. The data is a Pair whose first element is a String
 * kind; for chat and discussion, the second element is a Long id.
 */
package com.zalsabex.ui.view.chat.selection;

import android.util.Pair;

import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.chat.create.BTChatCreateActivity;
import com.veltenex.notify.Listener;

final class SelectionClickListener implements Listener {
	SelectionClickListener(ChatSelectionFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void fire(Object data) {
		Pair pair = (Pair) data;
		// chat and discussion open that conversation by id, and new chat opens the creation
		// screen. Any other kind does nothing, and a null kind throws NullPointerException from
		// the string switch.
		switch ((String) pair.first) {
		case "chat":
			
            BTChatActivity.startChat(owner._getHostView().getActivity(), ((Long)pair.second).longValue());
			break;
		case "discussion":
			BTChatActivity.startDiscussion(owner._getHostView().getActivity(), ((Long)pair.second).longValue());
			break;
		case "new chat":
			BTChatCreateActivity.start(owner._getHostView().getActivity());
			break;
		}
	}

	final ChatSelectionFragment owner;
}
