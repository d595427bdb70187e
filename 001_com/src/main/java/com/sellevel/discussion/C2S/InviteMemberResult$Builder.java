/*
 * Mutable builder for InviteMemberResult; setters return the builder for chaining, and build()
 * checks the required fields before construction.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;

public final class InviteMemberResult$Builder extends Message.Builder<InviteMemberResult>
{
    public okio.ByteString InviteId;
    public Integer Agree;

    public InviteMemberResult$Builder(){}

    public InviteMemberResult$Builder(InviteMemberResult message)
    {
        super(message);
        if (message == null) {
            return;
        }
        // The ByteString and Integer are shared, not copied; both types are immutable, so sharing
        // them does not let the builder alter the message.
        this.InviteId = message.InviteId;
        this.Agree = message.Agree;
    }

    public final InviteMemberResult$Builder InviteId(okio.ByteString InviteId)
    {
        this.InviteId = InviteId;
        return this;
    }

    public final InviteMemberResult$Builder Agree(Integer Agree)
    {
        this.Agree = Agree;
        return this;
    }

    @Override
    public final InviteMemberResult build()
    {
        checkRequiredFields();

        return new InviteMemberResult(this);
    }
}
