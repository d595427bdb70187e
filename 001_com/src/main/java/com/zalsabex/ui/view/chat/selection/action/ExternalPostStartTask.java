/*
 * Delayed fallback for a URL share. When started, it stores link data built by UrlUtils.create
 * from the action's current fields in ClipboardHelper, then posts a preview runnable, so a preview
 * is shown even if no JSON arrives.
 */
package com.zalsabex.ui.view.chat.selection.action;

import com.veltenex.log.DelayedTask;
import com.veltenex.log.UrlUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.ClipboardHelper;

final class ExternalPostStartTask extends DelayedTask
{
	ExternalPostStartTask(ExternalPostShareAction action)
	{
		owner = action;
	}

	@Override
	protected final void start()
	{
		ClipboardHelper.getInstance().setLastExternalTransferable(UrlUtils.create(owner.title, owner.pic, owner.desc, owner.url, -1, owner.video));
		LoopScheduler.getInstance().post(new ExternalPostPreviewRunnable(owner, (byte)0));
	}

	final ExternalPostShareAction owner;
}
