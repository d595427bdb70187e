/*
 * Acts on a choice from a phone-number link menu, keyed by the Integer tag the item was added
 * with. Tag 0 dials, tag 3 copies to the clipboard, tag 4 inserts a new contact and tag 5 inserts
 * or edits one; tags 4 and 5 pass the number as the "phone" extra. Tag 1 opens a second menu
 * offering tags 4 and 5, wired to the same listener so that the follow-up choice comes back here.
 */
package com.veltenex.ui.control;

import android.content.Intent;
import android.net.Uri;

import com.zalsabex.resource.StringRes;
import com.veltenex.manager.ClipboardHelper;

final class LinkMenuItemClickListener implements OnMenuItemClickListener {
    final LinkClickableSpan span;

    LinkMenuItemClickListener(LinkClickableSpan span) {
        this.span = span;
    }

    @Override
    public final void onMenuItemClick(Object tag) {
        // A tag with no matching case does nothing.
        switch ((Integer) tag) {
            case 0:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + this.span.linkValue));
                this.span.view.getContext().startActivity(intent);
                break;
            case 1:
                PopupMenu popupMenu = new PopupMenu(this.span.view.getContext(), this.span.linkValue);
                popupMenu.setMenuListener(this.span.menuListener);
                popupMenu.addItemWithTitle(StringRes.label_phone_number_option_add_as_new_contact, -999, Integer.valueOf(4));
                popupMenu.addItemWithTitle(StringRes.label_phone_number_option_add_as_existing, -999, Integer.valueOf(5));
                popupMenu.buildFullscreenMenu();
                popupMenu.showAnchored(this.span.view);
                break;
            case 3:
                // Copy does nothing when linkValue is null.
                if (this.span.linkValue != null) {
                    ClipboardHelper.getInstance().setText(this.span.linkValue);
                }
                break;
            case 4:
                Intent addContact = new Intent("android.intent.action.INSERT");
                addContact.setType("vnd.android.cursor.dir/contact");
                addContact.putExtra("phone", this.span.linkValue);
                this.span.view.getContext().startActivity(addContact);
                break;
            case 5:
                Intent addToContact = new Intent("android.intent.action.INSERT_OR_EDIT");
                addToContact.setType("vnd.android.cursor.item/contact");
                addToContact.putExtra("phone", this.span.linkValue);
                this.span.view.getContext().startActivity(addToContact);
        }

    }
}
