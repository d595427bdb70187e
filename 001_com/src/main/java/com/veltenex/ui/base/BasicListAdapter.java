/*
 * List-backed ViewTypedSection that reports a single view type and asks each SectionItem for its
 * type code.
 */
package com.veltenex.ui.base;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Standard implementation of ViewTypedSection with single view type
 * 
 */
public class BasicListAdapter implements ViewTypedSection {
	protected List<SectionItem> m_hostList;

	public BasicListAdapter() {
		m_hostList = new ArrayList<SectionItem>();
	}

	@Override
	public int getCount() {
		return m_hostList.size();
	}

	@Override
	public SectionItem getItem(int position) {
		return m_hostList.get(position);
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		// Each item has to return 0: getViewTypeCount reports 1, and list adapters require types
		// below the count.
		return m_hostList.get(position).getItemViewType();
	}
}
