/*
 * Reports an error code, optionally tied to a discussion: ErrorCode is REQUIRED and DiscussionId
 * may be absent. equals compares both fields, and the hash is computed once and kept in the
 * inherited cache.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DiscussionError extends Message {
    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_DISCUSSIONID = 0L;
    public static final Integer DEFAULT_ERRORCODE = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long DiscussionId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer ErrorCode;

    /**
     * Takes both values unchecked, so ErrorCode can be null here even though the schema labels it
     * REQUIRED.
     */
    public DiscussionError(Long DiscussionId, Integer ErrorCode) {
        this.DiscussionId = DiscussionId;
        this.ErrorCode = ErrorCode;
    }

    DiscussionError(DiscussionError$Builder builder) {
        this(builder.DiscussionId, builder.ErrorCode);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DiscussionError)) return false;
        DiscussionError o1 = (DiscussionError) o;
        return equals(DiscussionId, o1.DiscussionId)
                && equals(ErrorCode, o1.ErrorCode);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // DiscussionId 7 with ErrorCode 3 gives 7 × 37 + 3 = 262; a null DiscussionId counts
            // as 0, giving 3.
            result = DiscussionId != null ? DiscussionId.hashCode() : 0;
            result = result * 37 + (ErrorCode != null ? ErrorCode.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
