/*
 * Immutable protobuf message reporting that a member left a discussion, with the REQUIRED
 * DiscussionId (INT64) and UserId (INT32). Instances come from the public constructor or from
 * MemberLeave$Builder, and equality and hashing compare both fields.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MemberLeave extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_DISCUSSIONID = 0L;
    public static final Integer DEFAULT_USERID = 0;

    @ProtoField(label = Label.REQUIRED, tag =1, type = Datatype.INT64)
    public final Long DiscussionId;

    /**
     * 离开的讨论的成员
     */
    @ProtoField(label = Label.REQUIRED, tag =2, type = Datatype.INT32)
    public final Integer UserId;

    /**
     * Stores both values as given, with no null check, although both fields are REQUIRED on the
     * wire.
     */
    public MemberLeave(Long DiscussionId, Integer UserId) {
        this.DiscussionId = DiscussionId;
        this.UserId = UserId;
    }

    MemberLeave(MemberLeave$Builder builder) {
        this(builder.DiscussionId, builder.UserId);
        setBuilder(builder);
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MemberLeave)) return false;
        MemberLeave o = (MemberLeave) other;
        return equals(DiscussionId, o.DiscussionId)
                && equals(UserId, o.UserId);
    }

    @Override public int hashCode() {
        int result = hashCode;
        // Nulls add 0, and the result is cached while nonzero. Example: DiscussionId 1 and UserId
        // 3 give 1*37+3 = 40.
        if (result == 0) {
            result = DiscussionId != null ? DiscussionId.hashCode() : 0;
            result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
