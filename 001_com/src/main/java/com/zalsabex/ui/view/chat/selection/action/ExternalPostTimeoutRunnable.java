/*
 * Runs when the link JSON loading ends, with or without data. It first cancels the pending delayed
 * task so that fallback does not store the link too. It then stores link data built from the
 * action's fields in ClipboardHelper and posts a preview runnable.
 */
package com.zalsabex.ui.view.chat.selection.action;

import com.veltenex.log.UrlUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.ClipboardHelper;

final class ExternalPostTimeoutRunnable implements Runnable
{

	ExternalPostTimeoutRunnable(ExternalPostShareAction action)
	{
         owner = action;
        }

        @Override
        public final void run()
        {
            if(owner.timeoutTask != null)
                owner.timeoutTask.cancelRunnable();
            ClipboardHelper.getInstance().setLastExternalTransferable(UrlUtils.create(owner.title, owner.pic, owner.desc, owner.url, -1, owner.video));
            LoopScheduler.getInstance().post(new ExternalPostPreviewRunnable(owner, (byte)0));
        }

        final ExternalPostShareAction owner;
    }
