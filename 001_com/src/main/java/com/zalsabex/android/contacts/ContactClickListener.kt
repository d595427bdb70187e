package com.zalsabex.android.contacts

import android.view.View
import com.zalsabex.ui.view.chat.BTChatActivity
import com.zalsabex.ui.view.profile.BTUserInfoActivity

class ContactClickListener(val viewHolder: ContactsActivity.ContactsViewHolder, val item: ContactBuddyItem): View.OnClickListener{
    override fun onClick(v: View?) {
        // Throws unless the clicked view's tag is a ContactBuddyItem.
        val tagItem =v?.tag as ContactBuddyItem

        // the tag's type picks the screen, the bound item supplies the user id
        if( tagItem is ContactBuddyRowItem ){
            BTChatActivity.startChat(viewHolder.itemView.context, item.userId)
        } else {
            // The profile screen takes an Int id, so userId is narrowed with toInt().
            BTUserInfoActivity.startProfile(viewHolder.itemView.context, item.userId.toInt())
        }
    }
}
