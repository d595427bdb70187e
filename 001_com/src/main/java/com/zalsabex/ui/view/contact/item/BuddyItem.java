package com.zalsabex.ui.view.contact.item;

import com.veltenex.bean.BBBuddyIdInfo;

/**
 * Contact-list entry for one buddy.
 */
public class BuddyItem extends ContactItem {

    private final BBBuddyIdInfo buddy;

    public BuddyItem(BBBuddyIdInfo buddy) {
        this.buddy = buddy;
    }

    public BBBuddyIdInfo getBuddy() {
        return buddy;
    }

    public BBBuddyIdInfo getBuddyInfo() {
        return buddy;
    }
}
