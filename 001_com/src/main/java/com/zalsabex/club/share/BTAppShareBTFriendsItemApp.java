package com.zalsabex.club.share;

import com.zalsabex.club.ui.profile.member.BTClubInviteMemberActivity;

/**
 * Shares the club with the person's buddies in the app: opens the club's invite, which picks them.
 */
public class BTAppShareBTFriendsItemApp extends BTAppShareAppBaseItem {
    @Override
    public void onShare() {
        BTClubInviteMemberActivity.navigate(getActivity(), getClubId());
    }
}
