/*
 * Assembles a DiscussionInfoList from a request id and two lists, one of DiscussionInfo and one of
 * DiscussionMemberList. Setters chain, and build() creates the message directly with no
 * required-field check, since none of its fields is REQUIRED.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import okio.ByteString;

import java.util.ArrayList;
import java.util.List;

public final class DiscussionInfoList$Builder extends Message.Builder<DiscussionInfoList> {

    public ByteString RequestId;
    public List<DiscussionInfo> infos;
    public List<DiscussionMemberList> memberLists;

    public DiscussionInfoList$Builder() {
    }

    public DiscussionInfoList$Builder(DiscussionInfoList message) {
        super(message);
        if (message == null) return;
        this.RequestId = message.RequestId;
        // The new ArrayList copies let callers change the builder's lists without touching the
        // source message's lists; a null list stays null.
        this.infos = message.infos == null ? null : new ArrayList<>(message.infos);
        this.memberLists = message.memberLists == null ? null : new ArrayList<>(message.memberLists);
    }

    public final DiscussionInfoList$Builder RequestId(ByteString RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public final DiscussionInfoList$Builder infos(List<DiscussionInfo> infos) {
        // checkForNulls rejects a list that holds a null element before the list is stored.
        this.infos = checkForNulls(infos);
        return this;
    }

    public final DiscussionInfoList$Builder memberLists(List<DiscussionMemberList> memberLists) {
        this.memberLists = checkForNulls(memberLists);
        return this;
    }

    @Override
    public final DiscussionInfoList build() {
        return new DiscussionInfoList(this);
    }
}
