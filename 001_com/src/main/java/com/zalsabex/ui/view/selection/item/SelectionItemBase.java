package com.zalsabex.ui.view.selection.item;

import android.content.Context;

import com.zalsabex.ui.view.contact.item.ContactItem;
import com.veltenex.ui.base.DataItem;

/**
 * Base for rows in a selection list; every row carries a ContactItem as its data.
 */
public abstract class SelectionItemBase extends DataItem<ContactItem> {
	/**
	 * Click event handler.
	 * Does nothing by default; item types that react to clicks override it.
	 */

	public void onClick(Context context) { }

	/**
	 * View resource id; none by default.
	 */
	
	@Override
	protected int _getViewResId() {
		return 0;
	};
}
