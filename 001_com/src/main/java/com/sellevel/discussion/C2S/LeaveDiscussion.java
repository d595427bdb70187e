/*
 * Names a required discussion id and an optional int32 user id in an immutable Wire message;
 * equality and the cached hash use both fields.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LeaveDiscussion extends Message
{
    public static final Long DEFAULT_DISCUSSIONID = 0L;
    /**
     * These defaults are declared but not applied by the constructor.
     */
    public static final Integer DEFAULT_USERID = 0;
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type=Message.Datatype.INT64, label=Message.Label.REQUIRED)
    public final Long DiscussionId;
    /**
     * With no label the field is optional, so UserId may be left null.
     */
    @ProtoField(tag = 2, type=Message.Datatype.INT32)
    public final Integer UserId;

    public LeaveDiscussion(Long discussionId, Integer userid) {
        this.DiscussionId = discussionId;
        this.UserId = userid;
    }
    LeaveDiscussion(LeaveDiscussion$Builder builder) {
        this(builder.DiscussionId, builder.UserId);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object o)
    {
        boolean result = false;
        if (o == this) {
            result = true;
        } else if (!(o instanceof LeaveDiscussion)) {
            result = false;
        } else {
            LeaveDiscussion other = (LeaveDiscussion)o;
            result = (equals(this.DiscussionId, other.DiscussionId)) && (equals(this.UserId, other.UserId));
        }
        return result;
    }

    @Override
    public final int hashCode()
    {
        int result = this.hashCode;
        if (result == 0) {
            // Null fields count as 0, so a message with only DiscussionId 9 hashes to 9*37 = 333,
            // the same as one whose UserId is 0.
            result = (this.DiscussionId != null) ? this.DiscussionId.hashCode() : 0;
            result = result * 37 + ((this.UserId != null) ? this.UserId.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
