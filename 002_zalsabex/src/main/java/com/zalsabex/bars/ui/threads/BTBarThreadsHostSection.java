/*
 * Builds the rows of the thread list from the two lists held by BTBarThreadsView. Sticky threads
 * come first and normal threads after them, and a thread gets a row only when isStatusValid()
 * passes. The row list is rebuilt from scratch on every reset.
 */
package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.ui.threads.cells.BTBarThreadStickyItemHost;
import com.zalsabex.bars.ui.threads.cells.BTBarThreadsBaseItemHost;
import com.veltenex.ui.base.BaseDataAdapter;

class BTBarThreadsHostSection extends
        BaseDataAdapter<BTBarThreadsBaseItemHost>
{
	
	final BTBarThreadsView threadsView;

	BTBarThreadsHostSection(BTBarThreadsView threadsView)
	{
	    this.threadsView = threadsView;
    }
	
	@Override
	public void reset()
	{
		super.reset();
		// Without a row list nothing is rebuilt, and the list keeps whatever super.reset() left.
		if(m_hostList != null)
		{
			BTBarThreadsBaseItemHost tempHost;
			m_hostList.clear();
			// Sticky rows are added only when the normal list has at least one entry, so an empty
			// normal list gives an empty section even when sticky threads are loaded.
			if(threadsView.mThreadInfoList.size() > 0)
			{
				for( BTBarThreadInfo info : threadsView.mStickyThreadInfoList )
				{
					if(info.isStatusValid())
					{
						tempHost = new BTBarThreadStickyItemHost(info);
						m_hostList.add(tempHost);
					}
				}
			}
			
			for( BTBarThreadInfo info : threadsView.mThreadInfoList)
			{
				if(info.isStatusValid())
				{
					// Only single, multi and video content types produce rows; any other type is skipped.
					tempHost = BTBarThreadsBaseItemHost.createItemHost(info);
					// createItemHost returns null for unsupported types, and a null must not be
					// added as a row.
					if (tempHost != null)
						m_hostList.add(tempHost);
				}
			}
		}
	}
}
