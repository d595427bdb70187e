package com.zalsabex.ui.view.recent.selection.item;

import com.zalsabex.ui.view.contact.item.BuddyItem;

/**
 * Row of the recent multi-select list for a buddy chat; its data is a BuddyItem.
 */
public final class ChatSelectionItem extends NameSelectionItem {

	@Override
	protected String getName() {
		return ((BuddyItem) m_data).getBuddy().getDisplayName();
	}
}
