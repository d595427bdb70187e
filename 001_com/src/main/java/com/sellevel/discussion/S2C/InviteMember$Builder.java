/*
 * Mutable builder for InviteMember with chained setters for its four fields and a copy constructor
 * that reads them from an existing message, where a null message leaves all four null. build()
 * runs the base class's required-field check first, so DiscussionId, FromId and InviteId must be
 * set, while Memo may stay null.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;

import okio.ByteString;

public final class InviteMember$Builder extends Message.Builder<InviteMember> {
    public Long DiscussionId;
    public Integer FromId;
    public String Memo;
    public ByteString InviteId;

    public InviteMember$Builder() {
    }

    public InviteMember$Builder(InviteMember message) {
        super(message);
        if (message == null) {
            return;
        }
        this.DiscussionId = message.DiscussionId;
        this.FromId = message.FromId;
        this.Memo = message.Memo;
        this.InviteId = message.InviteId;
    }

    public InviteMember$Builder DiscussionId(Long DiscussionId) {
        this.DiscussionId = DiscussionId;
        return this;
    }

    public InviteMember$Builder FromId(Integer FromId) {
        this.FromId = FromId;
        return this;
    }

    public InviteMember$Builder Memo(String Memo) {
        this.Memo = Memo;
        return this;
    }

    public InviteMember$Builder InviteId(ByteString InviteId) {
        this.InviteId = InviteId;
        return this;
    }

    @Override
    public InviteMember build() {
        // Runs before construction, so a failing check creates no message.
        checkRequiredFields();
        return new InviteMember(this);
    }
}
