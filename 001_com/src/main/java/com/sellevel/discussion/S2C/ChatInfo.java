/*
 * Holds one chat entry as an immutable Wire protobuf message, with three required fields and four
 * optional ones, each bound to a fixed wire tag. Instances come from ChatInfo$Builder.build() or
 * the public constructor. equals and hashCode both use all seven fields, and the hash is kept in
 * the inherited hashCode field after its first computation.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class ChatInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * These DEFAULT_ values are only published; no constructor here fills them in, so an unset
     * field stays null rather than 0 or empty.
     */
    public static final Long DEFAULT_DISCUSSIONID = 0L;
    public static final Integer DEFAULT_USERID = 0;
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    public static final Integer DEFAULT_TIMESTAMP = 0;
    public static final Long DEFAULT_MSGID = 0L;
    public static final Integer DEFAULT_TYPE = 0;
    public static final ByteString DEFAULT_OPTIONS = ByteString.EMPTY;

    /**
     * The tag and datatype fix the encoded form, so renumbering a tag breaks reading by peers that
     * use the same schema; INT64 maps to Long and BYTES to ByteString.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long DiscussionId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer UserId;

    @ProtoField(tag = 3, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString Content;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer TimeStamp;

    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long MsgId;

    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer type;

    @ProtoField(tag = 7, type = Message.Datatype.BYTES)
    public final ByteString Options;

    /**
     * Stores the arguments as given with no required-field check, so this path can hold a null
     * DiscussionId that build() would refuse.
     */
    public ChatInfo(Long DiscussionId, Integer UserId, ByteString Content, Integer TimeStamp,
                    Long MsgId, Integer type, ByteString Options) {
        this.DiscussionId = DiscussionId;
        this.UserId = UserId;
        this.Content = Content;
        this.TimeStamp = TimeStamp;
        this.MsgId = MsgId;
        this.type = type;
        this.Options = Options;
    }

    ChatInfo(ChatInfo$Builder builder) {
        this(builder.DiscussionId, builder.UserId, builder.Content, builder.TimeStamp, builder.MsgId,
                builder.type, builder.Options);
        // Hands the builder to the inherited setBuilder so that state held on the builder, such as
        // unknown fields, carries into the message.
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ChatInfo)) return false;
        ChatInfo o1 = (ChatInfo) o;
        return equals(DiscussionId, o1.DiscussionId)
                && equals(UserId, o1.UserId)
                && equals(Content, o1.Content)
                && equals(TimeStamp, o1.TimeStamp)
                && equals(MsgId, o1.MsgId)
                && equals(type, o1.type)
                && equals(Options, o1.Options);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Zero means not yet computed, so a message whose real hash is 0 recomputes on every call.
        // Example: DiscussionId 1 with all else null gives 37^6 = 2565726409, which int arithmetic
        // wraps to -1729240887.
        if (result == 0) {
            result = DiscussionId != null ? DiscussionId.hashCode() : 0;
            result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
            result = result * 37 + (Content != null ? Content.hashCode() : 0);
            result = result * 37 + (TimeStamp != null ? TimeStamp.hashCode() : 0);
            result = result * 37 + (MsgId != null ? MsgId.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (Options != null ? Options.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
