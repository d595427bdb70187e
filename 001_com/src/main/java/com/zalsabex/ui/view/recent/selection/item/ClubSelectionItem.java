package com.zalsabex.ui.view.recent.selection.item;

import com.zalsabex.ui.view.contact.item.ClubContactItem;

/**
 * Row of the recent multi-select list for a club; its data is a ClubContactItem.
 */
public final class ClubSelectionItem extends NameSelectionItem {

	@Override
	protected String getName() {
		return ((ClubContactItem) m_data).getClubInfo().getName();
	}
}
