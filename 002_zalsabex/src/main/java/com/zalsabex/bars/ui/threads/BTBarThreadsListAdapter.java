/*
 * Adapts the list host's section to the list view. It takes its Context from the host view's
 * activity and reports a fixed number of row types to the list.
 */
package com.zalsabex.bars.ui.threads;

import android.content.Context;

import com.zalsabex.bars.ui.threads.cells.BTBarThreadsBaseItemHost;
import com.veltenex.ui.base.AbstractSectionAdapter;
import com.veltenex.ui.base.ItemSection;

class BTBarThreadsListAdapter extends AbstractSectionAdapter<BTBarThreadsBaseItemHost> {
	
	final BTBarThreadsListHost listHost;

	BTBarThreadsListAdapter(BTBarThreadsListHost listHost)
	{
	    this.listHost = listHost;
    }

	@Override
	protected ItemSection<BTBarThreadsBaseItemHost> _getSection() {
		// The host's section is read on every call rather than cached, so the adapter always
		// serves whatever section the host currently holds.
		return listHost.m_section;
		
	}

	@Override
	protected Context _getContext() {
		return listHost._getHostView().getActivity();
	}
	
	
	@Override
    public int getViewTypeCount()
    {
		// fixed number of row types
		return 4;
    }
	
	

}
