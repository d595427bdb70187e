package com.zalsabex.bars.event;

import com.zalsabex.bars.data.UserIdRole;
import com.veltenex.data.RequestId;

import java.util.List;

/**
 * A page of a bar's members with their roles; nextStart is null on the last page.
 */
public class MemberRoleEvent extends NetworkEvent {
    public List<UserIdRole> mMemberRoleList;
    public Integer nextStart;

    public MemberRoleEvent(RequestId requestId, List<UserIdRole> memberRoleList, Integer nextStart) {
        super(requestId);
        mMemberRoleList = memberRoleList;
        this.nextStart = nextStart;
    }
}
