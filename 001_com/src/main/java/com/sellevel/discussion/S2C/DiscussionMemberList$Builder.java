/*
 * Fills a DiscussionMemberList from a discussion id, a list of DiscussionMemberInfo and a member
 * version. Setters chain, and build() checks that the required DiscussionId is set before
 * constructing the message.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class DiscussionMemberList$Builder extends Message.Builder<DiscussionMemberList> {
    public Long DiscussionId;
    public List<DiscussionMemberInfo> Member;
    public Integer MemberVersion;

    public DiscussionMemberList$Builder() {

    }

    public DiscussionMemberList$Builder(DiscussionMemberList message) {
        super(message);
        if (message == null) return;
        this.DiscussionId = message.DiscussionId;
        // A fresh ArrayList lets the builder's member list be edited without affecting the source
        // message; a null list stays null.
        this.Member = message.Member == null ? null : new ArrayList<>(message.Member);
        this.MemberVersion = message.MemberVersion;
    }

    public final DiscussionMemberList$Builder DiscussionId(Long DiscussionId) {
        this.DiscussionId = DiscussionId;
        return this;
    }

    public final DiscussionMemberList$Builder Member(List<DiscussionMemberInfo> Member) {
        // checkForNulls rejects a list that holds a null member before the list is stored.
        this.Member = checkForNulls(Member);
        return this;
    }

    public final DiscussionMemberList$Builder MemberVersion(Integer MemberVersion) {
        this.MemberVersion = MemberVersion;
        return this;
    }

    @Override
    public final DiscussionMemberList build() {
        checkRequiredFields();
        return new DiscussionMemberList(this);
    }
}
