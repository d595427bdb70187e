/*
 * Mutable builder for InviteMember: fields are set by chained calls, and build() checks the
 * required fields before it makes the immutable message.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class InviteMember$Builder extends Message.Builder<InviteMember>
{
    public Long DiscussionId;
    public List<Integer> Members;

    public InviteMember$Builder(){}

    public InviteMember$Builder(InviteMember message)
    {
        super(message);
        if (message == null) {
            return;
        }
        this.DiscussionId = message.DiscussionId;
        // Copies the list so later edits through this builder do not reach the source message.
        this.Members = message.Members == null ? null : new ArrayList<>(message.Members);
    }

    public final InviteMember$Builder DiscussionId(Long DiscussionId)
    {
        this.DiscussionId = DiscussionId;
        return this;
    }

    public final InviteMember$Builder Members(List<Integer> Members)
    {
        // checkForNulls rejects a list that contains a null element.
        this.Members = InviteMember$Builder.checkForNulls(Members);
        return this;
    }

    @Override
    public final InviteMember build()
    {
        checkRequiredFields();
        return new InviteMember(this);
    }
}
