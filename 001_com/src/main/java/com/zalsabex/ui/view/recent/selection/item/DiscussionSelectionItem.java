package com.zalsabex.ui.view.recent.selection.item;

import com.zalsabex.ui.view.contact.item.GroupContactItem;

/**
 * Row of the recent multi-select list for a discussion; its data is a GroupContactItem.
 */
public final class DiscussionSelectionItem extends NameSelectionItem {

	@Override
	protected String getName() {
		return ((GroupContactItem) m_data).getChatInfo().getName();
	}
}
