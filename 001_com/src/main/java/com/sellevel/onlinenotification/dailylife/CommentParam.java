/*
 * Immutable Wire message that names a comment by a required item_id (tag 1) and an optional
 * comment_id (tag 2), both int64. It is created from the public constructor or from
 * CommentParam$Builder. equals compares both ids null-safely. hashCode combines them and caches
 * the result in the inherited field.
 */
package com.sellevel.onlinenotification.dailylife;

import static com.squareup.wire.Message.Datatype.INT64;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CommentParam extends Message {
    public static final Long DEFAULT_ITEM_ID = 0L;
    public static final Long DEFAULT_COMMENT_ID = 0L;
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = INT64)
    public final Long item_id;
    @ProtoField(tag = 2, type = INT64)
    public final Long comment_id;

    /**
     * No null check is made, so item_id can be null here even though it is required.
     */
    public CommentParam(Long item_id, Long comment_id) {
        this.item_id = item_id;
        this.comment_id = comment_id;
    }

    /**
     * Package-private, so the builder in this package can reach it; it copies both ids and records
     * the builder.
     */
    CommentParam(CommentParam$Builder builder) {
        this(builder.item_id, builder.comment_id);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if (other == this) {
            result = true;
        } else if (!(other instanceof CommentParam)) {
            result = false;
        } else {
            CommentParam o = (CommentParam)other;
            if (this.equals(this.item_id, o.item_id)) {
                if (this.equals(this.comment_id, o.comment_id)) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int result;
        // A cached 0 means not yet computed, so a message whose hash is 0 recomputes it each time.
        if ((result = this.hashCode) == 0) {
            // Long.hashCode XORs the value with its upper 32 bits, so item_id 2 and comment_id 3
            // give 2*37 + 3 = 77.
            result = ((this.item_id != null ? this.item_id.hashCode() : 0) * 37 +
                (this.comment_id != null ? this.comment_id.hashCode() : 0));
            this.hashCode = result;
        }
        return result;
    }
}
