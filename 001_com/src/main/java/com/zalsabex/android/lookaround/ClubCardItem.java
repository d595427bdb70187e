/*
 * Row type for a card of recommended clubs, reported as item type 2. The model fills the exposed
 * clubs list with up to ten clubs and sets the recruit count from LocalClubStorage.
 */
package com.zalsabex.android.lookaround;

import com.zalsabex.club.data.BTClubInfo;

import java.util.ArrayList;

public final class ClubCardItem
extends LookAroundItem {
    private int recruitCount;
    private final ArrayList<BTClubInfo> clubs = new ArrayList();

    public final ArrayList<BTClubInfo> getClubs() {
        return this.clubs;
    }

    @Override
    public final int getItemType() {
        return 2;
    }

    public final int getRecruitCount() {
        return this.recruitCount;
    }

    public final void setRecruitCount(int n) {
        this.recruitCount = n;
    }
}
