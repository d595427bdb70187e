/*
 * Immutable Wire message pairing a required byte payload with an optional int32 GenerateTime. It
 * is made directly or from its builder, and equals and hashCode compare both fields.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalChatUpdateMsgInfo extends Message {

    private static final long serialVersionUID = 0L;

    public static final okio.ByteString DEFAULT_MESSAGE = okio.ByteString.EMPTY;
    public static final Integer DEFAULT_GENERATETIME = 0;

    /**
     * The fully qualified Wire names are needed because the field Message hides the imported type
     * inside the class body.
     */
    @ProtoField(tag = 1, type = com.squareup.wire.Message.Datatype.BYTES, label = com.squareup.wire.Message.Label.REQUIRED)
    public final okio.ByteString Message;

    @ProtoField(tag = 2, type = com.squareup.wire.Message.Datatype.INT32)
    public final Integer GenerateTime;

    public LocalChatUpdateMsgInfo(okio.ByteString Message, Integer GenerateTime) {
        this.Message = Message;
        this.GenerateTime = GenerateTime;
    }

    LocalChatUpdateMsgInfo(LocalChatUpdateMsgInfo$Builder builder) {
        this(builder.Message, builder.GenerateTime);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LocalChatUpdateMsgInfo)) return false;
        LocalChatUpdateMsgInfo other = (LocalChatUpdateMsgInfo) o;
        return equals(Message, other.Message)
                && equals(GenerateTime, other.GenerateTime);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: Message null and GenerateTime 100 give 0*37+100 = 100, cached after the
            // first call; a total of 0 counts as not yet computed and is worked out again on each
            // call.
            result = Message != null ? Message.hashCode() : 0;
            result = result * 37 + (GenerateTime != null ? GenerateTime.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
