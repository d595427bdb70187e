/*
 * Clickable span for a phone number or URL in a BTEmojiTextView. A tap on a phone number opens a
 * fullscreen popup menu offering call, add to contact and copy; LinkMenuItemClickListener handles
 * the choice through the shared menuListener. A tap on a URL goes straight to the view's
 * btOnLinkClickListener.
 */
package com.veltenex.ui.control;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zalsabex.resource.StringRes;

final class LinkClickableSpan extends ClickableSpan {
    String linkValue;
    private LinkType linkType;
    final BTEmojiTextView view;
    OnMenuItemClickListener menuListener = new LinkMenuItemClickListener(this);

    public LinkClickableSpan(BTEmojiTextView view, LinkType linkType, String linkValue) {
        this.view = view;
        this.linkType = linkType;
        if (this.linkType == LinkType.PHONE_NUMBER) {
            this.linkValue = linkValue;
        } else if (this.linkType == LinkType.URL) {
            if (linkValue.length() >= 4 && linkValue.substring(0, 4).equalsIgnoreCase("http")) {
                this.linkValue = linkValue;
            } else {
                this.linkValue = "http://" + linkValue;
            }
        }

    }

    @Override
    public final void onClick(View view) {
        PopupMenu popupMenu;
        if (this.linkType == LinkType.PHONE_NUMBER) {
            popupMenu = new PopupMenu(this.view.getContext(), this.linkValue);
            popupMenu.setMenuListener(this.menuListener);
            // Tags 0, 1 and 3 are the values LinkMenuItemClickListener switches on to choose call,
            // add-to-contact and copy.
            popupMenu.addItemWithTitle(StringRes.bt_call, -999, Integer.valueOf(0));
            popupMenu.addItemWithTitle(StringRes.label_phone_number_option_add_to_mobile_contact, -999, Integer.valueOf(1));
            popupMenu.addItemWithTitle(StringRes.label_phone_number_option_copy, -999, Integer.valueOf(3));
            popupMenu.buildFullscreenMenu();
            popupMenu.showAnchored(this.view);
        } else if (this.linkType == LinkType.URL) {
            this.view.btOnLinkClickListener.onLinkClick(this.linkValue);
        }

    }
}
