package com.zalsabex.ui.view.contact.item;

import com.veltenex.bean.BBBuddyIdInfo;

/**
 * Buddy entry of the contacts screen's "new contacts" section (a pending buddy).
 */
public class NewBuddyEntry extends BuddyItem {

    public NewBuddyEntry(BBBuddyIdInfo buddy) {
        super(buddy);
    }
}
