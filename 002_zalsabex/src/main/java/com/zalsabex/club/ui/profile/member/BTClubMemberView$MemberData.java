package com.zalsabex.club.ui.profile.member;

/**
 * One club member as a grid cell shows it: the user and the member type (1 admin, 2 owner).
 */
public class BTClubMemberView$MemberData {

    private final int mUserId;
    private final int mMemberType;

    public BTClubMemberView$MemberData(int userId, int memberType) {
        mUserId = userId;
        mMemberType = memberType;
    }

    public int getUserId() {
        return mUserId;
    }

    public int getMemberType() {
        return mMemberType;
    }
}
