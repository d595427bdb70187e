/*
 * Delayed fallback for a URL share: when started, it builds link data with UrlUtils.create from
 * the action's current title, pic, desc, url and video flag and stores it in ClipboardHelper.
 */
package com.zalsabex.ui.view.chat.selection.action;

import com.veltenex.log.DelayedTask;
import com.veltenex.log.UrlUtils;
import com.veltenex.manager.ClipboardHelper;

final class ChatSelectionStartTask extends DelayedTask
{
	ChatSelectionStartTask(ChatSelectionShareAction action)
	{
		owner = action;
	}

	@Override
	protected final void start()
	{
		ClipboardHelper.getInstance().setLastExternalTransferable(UrlUtils.create(owner.title, owner.pic, owner.desc, owner.url, -1, owner.video));
	}

	final ChatSelectionShareAction owner;
}
