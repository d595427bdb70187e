/*
 * Listens for thread info results on the bus and refreshes the owning sticky view's title when
 * that view's thread is among the valid ids returned.
 */
package com.zalsabex.bars.ui.threads.cells;

import com.zalsabex.bars.event.CursorEvent;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

class BTBarThreadStickyItemHost$StickyView$ThreadInfoReceived extends MainThreadListener
{
	final BTBarThreadStickyItemHost$StickyView stickyView;

	BTBarThreadStickyItemHost$StickyView$ThreadInfoReceived(BTBarThreadStickyItemHost$StickyView stickyView1)
	{
		
		super();
		stickyView = stickyView1;
		
	}

	@Override
	public void onEvent(BusEvent msg)
	{
		// Other event types and failed cursor events are ignored. The refresh is also skipped when
		// the view holds no thread.
		if (msg instanceof CursorEvent)
		{
			CursorEvent e = (CursorEvent) msg;
			if (!e.isSuccess())
			{
				return;
			}
			if (stickyView.mBarThreadInfo != null && e.validIds.contains(stickyView.mBarThreadInfo.getThreadId()))
			{
				// The thread data is told to reload before the title is redrawn from it.
				stickyView.mBarThreadInfo.forceReload();
				stickyView.updateUI(stickyView.mBarThreadInfo);
			}
		}
	}

}
