/*
 * Rebuilds the happy list's rows from the view's fields on reset: an optional no-more-story row
 * first, then one host per valid entry of mHappyList, with a divider where old entries begin.
 */
package com.zalsabex.bars.ui.beehappy;

import com.zalsabex.bars.data.BTBarHappyInfo;
import com.zalsabex.bars.ui.beehappy.cells.BTBarHappyBaseItemHost;
import com.zalsabex.bars.ui.beehappy.cells.BTBarHappyBelowOldStoryItemHost;
import com.zalsabex.bars.ui.beehappy.cells.BTBarHappyInfoBaseItemHost;
import com.zalsabex.bars.ui.beehappy.cells.BTBarHappyNoMoreStoryItemHost;
import com.veltenex.ui.base.BaseDataAdapter;

class BTBarHappyListViewSection extends BaseDataAdapter<BTBarHappyBaseItemHost> {
	
	final BTBarHappyListView listView;
	
	BTBarHappyListViewSection(BTBarHappyListView view) {
		super();
		listView = view;
	}
		
	public void reset() {
		m_hostList.clear();
		
		// special case, no new story since the last load
		if (listView.mShowNoMoreThread) {
			m_hostList.add(new BTBarHappyNoMoreStoryItemHost());
		}
		
		// happy id of the previous valid item
		int compareId = Integer.MAX_VALUE;
		boolean hasPrevious = false;
		
		for(int count = 0 ; count < listView.mHappyList.size() ; count++){

			BTBarHappyInfo info = listView.mHappyList.get(count);
			// Invalid entries are skipped and do not update compareId or hasPrevious.
			if(!info.isStatusValid()){
				continue;
			}

			int thisId = info.getHappyId();
			
			// for new story, add line to split from old story
			if( hasPrevious && compareId > listView.mOldThreadHappyId && listView.mOldThreadHappyId >= thisId){
				m_hostList.add(new BTBarHappyBelowOldStoryItemHost());
			}
			BTBarHappyBaseItemHost host = BTBarHappyInfoBaseItemHost.createHost(info);
			m_hostList.add(host);
			
			compareId=thisId;
			hasPrevious = true;
		}
	}
}
