package com.veltenex.bean;

/**
 * One member of a discussion (group chat): the member's user id.
 */
public class BBDiscussionMemberInfo {

    private final int memberid;

    public BBDiscussionMemberInfo(int memberid) {
        this.memberid = memberid;
    }

    public int getMemberid() {
        return memberid;
    }
}
