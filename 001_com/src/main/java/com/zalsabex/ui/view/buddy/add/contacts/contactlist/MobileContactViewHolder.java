/*
 * Caches the name and status text views of a contact row; createUI stores it in the row view's
 * tag.
 */
package com.zalsabex.ui.view.buddy.add.contacts.contactlist;

import android.widget.TextView;

final class MobileContactViewHolder
{
    final MobileContactItem owner;
    
    public TextView nameView;
    public TextView statusView;
    
    MobileContactViewHolder(MobileContactItem ownerItem)
    {
        owner = ownerItem;
    }
}
