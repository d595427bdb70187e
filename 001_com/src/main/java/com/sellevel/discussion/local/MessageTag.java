/*
 * Immutable protobuf message with four optional numeric fields: Offset, Length and Type as 32-bit
 * integers and Id as a 64-bit integer. TextInfo holds a repeated list of these. Each instance is
 * compared and hashed on all four fields.
 */
package com.sellevel.discussion.local;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class MessageTag extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LENGTH = 0;
    public static final Long DEFAULT_ID = 0L;
    public static final Integer DEFAULT_TYPE = 0;

    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer Offset;

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer Length;

    /**
     * Id is INT64 on the wire, so it is the one field stored as a Long rather than an Integer.
     */
    @ProtoField(tag = 3, type = Datatype.INT64)
    public final Long Id;

    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer Type;

    public MessageTag(Integer offset, Integer length, Long id, Integer type) {
        this.Offset = offset;
        this.Length = length;
        this.Id = id;
        this.Type = type;
    }

    MessageTag(MessageTag$Builder builder) {
        this(builder.Offset, builder.Length, builder.Id, builder.Type);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MessageTag)) return false;
        MessageTag o = (MessageTag)other;
        return (equals(Offset, o.Offset)) && (equals(Length, o.Length)) && (equals(Id, o.Id)) && (equals(Type, o.Type));
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // For Offset 2 and Length 3 with the rest null, the steps give 2, then 77, then 2849,
            // then 105413. Long.hashCode folds the high and low halves of Id, so an Id of 1
            // shifted left by 32 contributes 1.
            result = Offset != null ? Offset.hashCode() : 0;
            result = result * 37 + (Length != null ? Length.hashCode() : 0);
            result = result * 37 + (Id != null ? Id.hashCode() : 0);
            result = result * 37 + (Type != null ? Type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
