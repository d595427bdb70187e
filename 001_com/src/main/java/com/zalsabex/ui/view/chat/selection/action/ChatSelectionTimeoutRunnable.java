/*
 * Runnable posted when the link JSON finishes or fails. It stores link data built from the
 * action's current fields in ClipboardHelper.
 */
package com.zalsabex.ui.view.chat.selection.action;

import com.veltenex.log.UrlUtils;
import com.veltenex.manager.ClipboardHelper;

final class ChatSelectionTimeoutRunnable implements Runnable
{

	ChatSelectionTimeoutRunnable(ChatSelectionShareAction action)
	{
		owner = action;
	}

	@Override
	public final void run()
	{
		ClipboardHelper.getInstance().setLastExternalTransferable(UrlUtils.create(owner.title, owner.pic, owner.desc, owner.url, -1, owner.video));
	}

	final ChatSelectionShareAction owner;
}
