/*
 * Pairs a required user id with an optional position as one member entry of a discussion, and
 * serves as the element type of DiscussionMemberList.Member. Equality and the cached hash cover
 * both fields.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DiscussionMemberInfo extends Message {
    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_USERID = 0;
    public static final Integer DEFAULT_POSITION = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer UserId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer Position;

    /**
     * Values are stored as given; nothing here checks that UserId is set.
     */
    public DiscussionMemberInfo(Integer UserId, Integer Position) {
        this.UserId = UserId;
        this.Position = Position;
    }

    DiscussionMemberInfo(DiscussionMemberInfo$Builder builder) {
        this(builder.UserId, builder.Position);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DiscussionMemberInfo)) return false;
        DiscussionMemberInfo o1 = (DiscussionMemberInfo) o;
        return equals(UserId, o1.UserId)
                && equals(Position, o1.Position);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // UserId 5 with Position null gives 5 × 37 + 0 = 185; Position 2 would give 187.
            result = UserId != null ? UserId.hashCode() : 0;
            result = result * 37 + (Position != null ? Position.hashCode() : 0);
            hashCode =  result;
        }
        return result;
    }
}
