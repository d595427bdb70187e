/*
 * Controller that links a happy list view to a new section reading that view's data and to an
 * adapter over that section; getCount returns 0 when no section is set.
 */
package com.zalsabex.bars.ui.beehappy;

import com.veltenex.ui.base.ListSectionController;

class BTBarHappyListViewHost extends ListSectionController {
	
	final BTBarHappyListView listView;
	
	public BTBarHappyListViewHost(BTBarHappyListView view) {
		super();
		listView = view;
		m_section = new BTBarHappyListViewSection(listView);
		m_adapter = new BTBarHappyListViewAdapter(this);
	}
	
	public int getCount() {
		return (m_section != null)? m_section.getCount() : 0;
	}
}
