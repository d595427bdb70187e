/*
 * Section adapter that takes its rows from the host's section and its context from the activity of
 * the host's view, and declares five view types.
 */
package com.zalsabex.bars.ui.beehappy;

import android.content.Context;

import com.zalsabex.bars.ui.beehappy.cells.BTBarHappyBaseItemHost;
import com.veltenex.ui.base.AbstractSectionAdapter;
import com.veltenex.ui.base.ItemSection;

class BTBarHappyListViewAdapter extends AbstractSectionAdapter<BTBarHappyBaseItemHost> {
	final BTBarHappyListViewHost host;
	
	BTBarHappyListViewAdapter(BTBarHappyListViewHost h) {
		host = h;
	}
	 
	protected ItemSection<BTBarHappyBaseItemHost> _getSection() {
		return host.m_section;
	}
	
	protected Context _getContext() {
		return host._getHostView().getActivity();
	}
	
	@Override
	public int getViewTypeCount() {
		return 5;
	}
}
