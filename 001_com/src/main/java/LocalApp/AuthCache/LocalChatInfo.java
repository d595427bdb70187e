/*
 * Immutable Wire message for one chat record: a required byte payload and a required int32
 * timestamp, plus an optional status and message id. It is created directly or through
 * LocalChatInfo$Builder, which checks the required fields, and equals and hashCode use all four.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalChatInfo extends Message {

    private static final long serialVersionUID = 0L;

    public static final okio.ByteString DEFAULT_MESSAGE = okio.ByteString.EMPTY;
    public static final Integer DEFAULT_TIMESTAMP = 0;
    public static final Integer DEFAULT_STATUS = 0;
    public static final String DEFAULT_MSGID = "";

    /**
     * The field named Message hides the imported Message type inside this class, because Java
     * resolves a simple name to a variable first, so Wire's Datatype and Label are written with
     * the full package name.
     */
    @ProtoField(tag = 1, type = com.squareup.wire.Message.Datatype.BYTES, label = com.squareup.wire.Message.Label.REQUIRED)
    public final okio.ByteString Message;

    @ProtoField(tag = 2, type = com.squareup.wire.Message.Datatype.INT32, label = com.squareup.wire.Message.Label.REQUIRED)
    public final Integer Timestamp;

    @ProtoField(tag = 3, type = com.squareup.wire.Message.Datatype.INT32)
    public final Integer Status;

    @ProtoField(tag = 4, type = com.squareup.wire.Message.Datatype.STRING)
    public final String MsgId;

    /**
     * The public constructor makes no required-field check, so a null Message or Timestamp can be
     * stored here.
     */
    public LocalChatInfo(okio.ByteString Message, Integer Timestamp, Integer Status, String MsgId) {
        this.Message = Message;
        this.Timestamp = Timestamp;
        this.Status = Status;
        this.MsgId = MsgId;
    }

    LocalChatInfo(LocalChatInfo$Builder builder) {
        this(builder.Message, builder.Timestamp, builder.Status, builder.MsgId);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LocalChatInfo)) return false;
        LocalChatInfo other = (LocalChatInfo) o;
        return equals(Message, other.Message)
                && equals(Timestamp, other.Timestamp)
                && equals(Status, other.Status)
                && equals(MsgId, other.MsgId);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: Message null, Timestamp 3, Status 0, MsgId null give ((0*37+3)*37+0)*37+0 =
            // 4107, which is cached in the inherited hashCode field.
            result = Message != null ? Message.hashCode() : 0;
            result = result * 37 + (Timestamp != null ? Timestamp.hashCode() : 0);
            result = result * 37 + (Status != null ? Status.hashCode() : 0);
            result = result * 37 + (MsgId != null ? MsgId.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

}
