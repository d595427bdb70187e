package com.zalsabex.club.ui.buzz.helper;

import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.ui.buzz.cell.BTClubBuzzBaseItemHost;

/**
 * Picks the cell of a post by its host type (BTClubBuzzItem.getHostType). Every type has the base
 * cell.
 */
public class BTClubBuzzHostMapping {

    private static final BTClubBuzzHostMapping sInstance = new BTClubBuzzHostMapping();

    public static BTClubBuzzHostMapping getInstance() {
        return sInstance;
    }

    public BTClubBuzzBaseItemHost createByTag(String tag, BTClubBuzzItem item) {
        return new BTClubBuzzBaseItemHost();
    }
}
