/*
 * Connects a section, filled from the threads view, to an adapter over this host. getCount reports
 * how many rows that section holds.
 */
package com.zalsabex.bars.ui.threads;

import com.veltenex.ui.base.ListSectionController;

class BTBarThreadsListHost extends
        ListSectionController {

	final BTBarThreadsView threadsView;
	
	public BTBarThreadsListHost(BTBarThreadsView threadsView) {
		super();
		this.threadsView = threadsView;
		// The adapter gets this host and reads m_section through it, so both must belong to the
		// same host.
		m_section = new BTBarThreadsHostSection(threadsView);
		m_adapter = new BTBarThreadsListAdapter(this);
	}

	final int getCount()
	{
		return m_section.getCount();
	}
}
