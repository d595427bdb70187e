/*
 * Click handler for the share row. It builds a titled popup of invite channels and passes the
 * chosen channel key to ShareMenuItemClickListener.
 */
package com.zalsabex.android.contacts;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.app.AppConfig;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.log.ResourceUtil;

final class ContactsShareClickListener implements View.OnClickListener {

    /**
     * Footer item whose isVisible result decides whether the Twitter entry is offered.
     */
    final ContactFooterItem shareOptions;

    final ContactsActivity.ContactsShareViewHolder holder;

    ContactsShareClickListener(ContactsActivity.ContactsShareViewHolder holder, ContactFooterItem shareOptions) {
        this.holder = holder;
        this.shareOptions = shareOptions;
    }

    @Override
    public final void onClick(View it) {
        View view = this.holder.itemView;
        PopupMenu popupMenu = new PopupMenu(view.getContext(), ResourceUtil.getString(R.string.label_tell_a_friend));
        // The Facebook entry appears only while AppConfig.soundEnabled is true, whereas the SMS
        // and email entries are always added.
        if (AppConfig.soundEnabled) {
            // Each entry is keyed by the matching ShareChannels string, which the menu listener
            // compares against to pick the channel.
            popupMenu.addItemWithTitle(R.string.bt_facebook, -999, ShareChannels.getFacebookKey());
        }
        if (this.shareOptions.isVisible()) {
            popupMenu.addItemWithTitle(R.string.bt_twitter, -999, ShareChannels.getTwitterKey());
        }
        popupMenu.addItemWithTitle(R.string.bt_sms, -999, ShareChannels.getSmsKey());
        popupMenu.addItemWithTitle(R.string.bt_email, -999, ShareChannels.getEmailKey());
        popupMenu.setMenuListener(new ShareMenuItemClickListener(this));
        popupMenu.buildFullscreenMenu();
        View view2 = this.holder.itemView;
        popupMenu.showAnchored(view2.getRootView());
    }
}
