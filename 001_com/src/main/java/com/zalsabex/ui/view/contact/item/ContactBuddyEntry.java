package com.zalsabex.ui.view.contact.item;

import com.veltenex.bean.BBBuddyIdInfo;

/**
 * Buddy entry of the contacts screen's main list.
 */
public class ContactBuddyEntry extends BuddyItem {

    public ContactBuddyEntry(BBBuddyIdInfo buddy) {
        super(buddy);
    }
}
