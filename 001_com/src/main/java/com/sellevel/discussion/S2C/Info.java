/*
 * Immutable protobuf message for an item in a discussion: DiscussionId, FromId and Type are
 * REQUIRED, Ids is a repeated INT32 list, and Content, TimeStamp, MsgId and NewType are optional.
 * It is made by the public constructor or by Info$Builder, and equals and hashCode walk all eight
 * fields in tag order.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class Info extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_DISCUSSIONID = 0L;
    public static final Integer DEFAULT_FROMID = 0;
    /**
     * The DEFAULT_ constants give the values a reader should assume when an optional field is
     * null; the constructor never assigns them to the fields.
     */
    public static final List<Integer> DEFAULT_IDS = Collections.emptyList();
    public static final InfoType DEFAULT_TYPE = InfoType.INVITE;
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    public static final Integer DEFAULT_TIMESTAMP = 0;
    public static final Long DEFAULT_MSGID = 0L;
    public static final Integer DEFAULT_NEWTYPE = 0;

    @ProtoField(label = Label.REQUIRED, tag =1, type = Datatype.INT64)
    public final Long DiscussionId;

    /**
     * 从哪个用户来
     */
    @ProtoField(label = Label.REQUIRED, tag =2, type = Datatype.INT32)
    public final Integer FromId;

    @ProtoField(label = Label.REPEATED, tag =3, type = Datatype.INT32)
    public final List<Integer> Ids;

    @ProtoField(label = Label.REQUIRED, tag =4, type = Datatype.ENUM)
    public final InfoType Type;

    @ProtoField(tag =5, type = Datatype.BYTES)
    public final ByteString Content;

    @ProtoField(tag =6, type = Datatype.INT32)
    public final Integer TimeStamp;

    /**
     * 消息Id
     */
    @ProtoField(tag =7, type = Datatype.INT64)
    public final Long MsgId;

    @ProtoField(tag =8, type = Datatype.INT32)
    public final Integer NewType;

    public Info(Long DiscussionId, Integer FromId, List<Integer> Ids, InfoType Type, ByteString Content, Integer TimeStamp, Long MsgId, Integer NewType) {
        this.DiscussionId = DiscussionId;
        this.FromId = FromId;
        // Ids alone passes through the base class's immutableCopyOf; the other seven values are
        // stored exactly as given, nulls included.
        this.Ids = immutableCopyOf(Ids);
        this.Type = Type;
        this.Content = Content;
        this.TimeStamp = TimeStamp;
        this.MsgId = MsgId;
        this.NewType = NewType;
    }

    Info(Info$Builder builder) {
        this(builder.DiscussionId, builder.FromId, builder.Ids, builder.Type, builder.Content, builder.TimeStamp, builder.MsgId, builder.NewType);
        setBuilder(builder);
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Info)) return false;
        Info o = (Info) other;
        return equals(DiscussionId, o.DiscussionId)
                && equals(FromId, o.FromId)
                && equals(Ids, o.Ids)
                && equals(Type, o.Type)
                && equals(Content, o.Content)
                && equals(TimeStamp, o.TimeStamp)
                && equals(MsgId, o.MsgId)
                && equals(NewType, o.NewType);
    }

    @Override public int hashCode() {
        int result = hashCode;
        // Each field's hash is folded in as result*37 + hash, a null counting 0 except Ids, which
        // counts 1; the total is cached in hashCode, with 0 meaning not yet computed. Example:
        // DiscussionId 2 and every other field null give 2*37 = 74, then 74*37+1 = 2739 at the Ids
        // step, then 2739*37^5 in wrapping int arithmetic.
        if (result == 0) {
            result = DiscussionId != null ? DiscussionId.hashCode() : 0;
            result = result * 37 + (FromId != null ? FromId.hashCode() : 0);
            result = result * 37 + (Ids != null ? Ids.hashCode() : 1);
            result = result * 37 + (Type != null ? Type.hashCode() : 0);
            result = result * 37 + (Content != null ? Content.hashCode() : 0);
            result = result * 37 + (TimeStamp != null ? TimeStamp.hashCode() : 0);
            result = result * 37 + (MsgId != null ? MsgId.hashCode() : 0);
            result = result * 37 + (NewType != null ? NewType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
