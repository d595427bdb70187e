package com.zalsabex.ui.view.contact.item;

import com.zalsabex.club.data.BTClubInfo;

/**
 * Contact-list entry for a club.
 */
public class ClubContactItem extends ContactItem {

    private final BTClubInfo clubInfo;

    public ClubContactItem(BTClubInfo clubInfo) {
        this.clubInfo = clubInfo;
    }

    public BTClubInfo getClubInfo() {
        return clubInfo;
    }
}
