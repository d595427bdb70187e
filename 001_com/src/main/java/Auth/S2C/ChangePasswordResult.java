/*
 * Immutable reply message pairing a required request id (bytes, tag 1) with an optional int32
 * error code (tag 2). Equality is null-safe and the hash over both fields is cached.
 */
package Auth.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangePasswordResult extends Message {

    public static final okio.ByteString DEFAULT_REQUESTID = okio.ByteString.EMPTY;
    /**
     * This is the default for ErrorCode. The constructor leaves an absent code as null rather than
     * 0, so readers must treat null and the default themselves.
     */
    public static final Integer DEFAULT_ERRORCODE = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
    public final okio.ByteString RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ErrorCode;

    /**
     * Unlike the builder path, this constructor does not check that RequestId is present.
     */
    public ChangePasswordResult(okio.ByteString RequestId, Integer ErrorCode) {
        this.RequestId = RequestId;
        this.ErrorCode = ErrorCode;
    }

    ChangePasswordResult(ChangePasswordResult$Builder builder) {
        this(builder.RequestId, builder.ErrorCode);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ChangePasswordResult)) {
            return false;
        } else {
            ChangePasswordResult ret = (ChangePasswordResult) obj;
            if (equals(RequestId, ret.RequestId) && equals(ErrorCode, ret.ErrorCode)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        } else {
            // The hash is RequestId's content hash times 37 plus ErrorCode's hash. For example, a
            // null RequestId with ErrorCode = 3 gives 0 * 37 + 3 = 3.
            result = ((this.RequestId != null ? this.RequestId.hashCode() : 0) * 37);
            result += (this.ErrorCode != null ? this.ErrorCode.hashCode() : 0);
            this.hashCode = result;
            return result;
        }
    }
}
