/*
 * Caches the title view of a header row and is kept in that row view's tag.
 */
package com.zalsabex.ui.view.buddy.add.contacts.contactlist;

import android.widget.TextView;

final class IndexViewHolder 
{
	final ContactIndexItem owner;
	
	public TextView titleView;
	
	IndexViewHolder(ContactIndexItem ownerItem)
	{
		owner = ownerItem;
	}
}
