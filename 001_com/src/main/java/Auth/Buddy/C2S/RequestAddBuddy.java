/*
 * Immutable Wire message with a required user id, an optional text message, a type and subtype as
 * ints, and byte-string request id and info fields. It is built directly or through
 * RequestAddBuddy$Builder. All six fields take part in equality, and the hash is cached after its
 * first computation.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestAddBuddy extends Message {

    /**
     * These defaults are for readers of unset fields; the constructors keep null instead.
     */
    public static final String DEFAULT_MESSAGE = "";
    public static final Integer DEFAULT_USERID = 0;
    public static final Integer DEFAULT_TYPE = 0;
    public static final okio.ByteString DEFAULT_REQUESTID = okio.ByteString.EMPTY;
    public static final okio.ByteString DEFAULT_INFO = okio.ByteString.EMPTY;
    public static final Integer DEFAULT_SUBTYPE = 0;
    private static final long serialVersionUID = 0L;

    /**
     * 用户ID
     */
    @ProtoField(tag = 1, type = com.squareup.wire.Message.Datatype.INT32, label = com.squareup.wire.Message.Label.REQUIRED)
    public final Integer UserId;
    /**
     * 请求的附加消息
     */
    @ProtoField(tag = 2, type = com.squareup.wire.Message.Datatype.STRING)
    public final String Message;
    /**
     * 加好友类型
     */
    @ProtoField(tag = 3, type = com.squareup.wire.Message.Datatype.INT32)
    public final Integer Type;
    /**
     * 请求标识
     */
    @ProtoField(tag = 4, type = com.squareup.wire.Message.Datatype.BYTES)
    public final okio.ByteString RequestId;
    /**
     * Inside this class the simple name Message resolves to the String field and hides the Wire
     * type, so these annotations spell out com.squareup.wire.Message in full.
     */
    @ProtoField(tag = 5, type = com.squareup.wire.Message.Datatype.BYTES)
    public final okio.ByteString Info;
    @ProtoField(tag = 6, type = com.squareup.wire.Message.Datatype.INT32)
    public final Integer SubType;

    /**
     * Stores the arguments as given; required fields are checked only by the builder.
     */
    public RequestAddBuddy(Integer userId,
                           String message,
                           Integer type,
                           okio.ByteString requestId,
                           okio.ByteString info,
                           Integer subType) {
        this.UserId = userId;
        this.Message = message;
        this.Type = type;
        this.RequestId = requestId;
        this.Info = info;
        this.SubType = subType;
    }

    RequestAddBuddy(RequestAddBuddy$Builder builder) {
        this(builder.UserId, builder.Message, builder.Type, builder.RequestId, builder.Info, builder.SubType);
        // Gives the base Message the builder so its unknown fields carry over.
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RequestAddBuddy)) {
            return false;
        }
        RequestAddBuddy o = (RequestAddBuddy) other;
        return equals(UserId, o.UserId) &&
               equals(Message, o.Message) &&
               equals(Type, o.Type) &&
               equals(RequestId, o.RequestId) &&
               equals(Info, o.Info) &&
               equals(SubType, o.SubType);
    }

    @Override
    public final int hashCode() {
        // Hashes fold in field order as result*37 plus the field's hash, with null as 0, and
        // larger inputs wrap around in int arithmetic. Example: UserId 3 and Type 1 with the rest
        // null gives 3, 111, 4108, 151996, 5623852 and then 208082524.
        int result = hashCode;
        if (result == 0) {
            result = UserId != null ? UserId.hashCode() : 0;
            result = result * 37 + (Message != null ? Message.hashCode() : 0);
            result = result * 37 + (Type != null ? Type.hashCode() : 0);
            result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
            result = result * 37 + (Info != null ? Info.hashCode() : 0);
            result = result * 37 + (SubType != null ? SubType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
