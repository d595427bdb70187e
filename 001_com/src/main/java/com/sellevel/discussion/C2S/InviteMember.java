/*
 * Holds one required discussion id and a repeated list of int32 member ids as an immutable Wire
 * message. The list goes through the base class's immutableCopyOf on construction, and equality
 * and the cached hash cover both fields.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class InviteMember extends Message
{
    public static final Long DEFAULT_DISCUSSIONID = 0L;
    public static final List<Integer> DEFAULT_MEMBERS = Collections.emptyList();
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type=Message.Datatype.INT64, label=Message.Label.REQUIRED)
    public final Long DiscussionId;
    /**
     * REPEATED means each id is written as its own tag-2 entry, in list order.
     */
    @ProtoField(tag = 2, type=Message.Datatype.INT32, label=Message.Label.REPEATED)
    public final List<Integer> Members;

    public InviteMember(Long did, List<Integer> tags) {
        this.DiscussionId = did;
        this.Members = immutableCopyOf(tags);
    }
    InviteMember(InviteMember$Builder builder) {
        this(builder.DiscussionId, builder.Members);
        setBuilder(builder);
    }
    @Override
    public final boolean equals(Object o)
    {
        boolean result = false;
        if (o == this) {
            result = true;
        } else if (!(o instanceof InviteMember)) {
            result = false;
        } else {
            InviteMember other = (InviteMember)o;
            result = (equals(this.DiscussionId, other.DiscussionId)) && (equals(this.Members, other.Members));
        }
        return result;
    }

    @Override
    public final int hashCode()
    {
        int result = this.hashCode;
        if (result == 0) {
            result = (this.DiscussionId != null) ? this.DiscussionId.hashCode() : 0;
            // A null list contributes 1 rather than 0 to the hash. Example: DiscussionId 3 with
            // Members [4] gives 3*37 + (31+4) = 146, because a one-element list hashes to 31 plus
            // the element's hash.
            result = result * 37 + ((this.Members != null) ? this.Members.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }
}
