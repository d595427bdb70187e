/*
 * Sets up the contact picker screen. onViewInit titles the action bar and builds a
 * BuddySelectionListController bound to this view's list. It then sends the search view's query
 * and search events to that controller.
 */
package com.zalsabex.ui.view.buddy.selection;

import android.content.Context;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBaseCloseActionListView;

public class BTBuddySelectionView extends BBBaseCloseActionListView{

	public BTBuddySelectionView(Context context) {
		super(context);
	}
	
	public void onViewInit() {
		super.onViewInit();
		m_actionBar.setTitle(com.veltenex.log.ResourceUtil.getString(R.string.text_select_contacts_for_sharing));
		
		m_host = new BuddySelectionListController();
		m_host.attach(m_view, this);

		m_actionBar.showSearchView();
		m_actionBar.setQueryChangedListener(m_host);
		m_actionBar.setSearchListener(m_host);
	}

	
}
