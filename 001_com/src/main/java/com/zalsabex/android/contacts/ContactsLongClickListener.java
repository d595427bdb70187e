/*
 * Long-press handler for a contact row. It offers a delete entry in a full-screen popup menu and
 * sends the choice back to the row's view holder.
 */
package com.zalsabex.android.contacts;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.OnMenuItemClickListener;
import com.veltenex.ui.control.PopupMenu;

final class ContactsLongClickListener implements View.OnLongClickListener {
    final ContactsActivity.ContactsViewHolder holder;

    ContactsLongClickListener(ContactsActivity.ContactsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View it) {
        View view = this.holder.itemView;
        PopupMenu popupMenu = new PopupMenu(view.getContext());
        popupMenu.setMenuListener((OnMenuItemClickListener) this.holder);
        // The entry's key is the share version number from ShareChannels, and the holder receives
        // that key when the entry is chosen.
        popupMenu.addItemWithTitle(R.string.label_delete, R.drawable.menu_delete, Integer.valueOf(ShareChannels.getShareVersion()));
        popupMenu.buildFullscreenMenu();
        View view2 = this.holder.itemView;
        popupMenu.showAnchored(view2.getRootView());
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
