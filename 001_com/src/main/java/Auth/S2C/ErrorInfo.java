/*
 * Immutable error message with a required int32 Type (tag 1), an optional text Reason (tag 2), and
 * optional Data and RequestId byte strings (tags 3 and 4). It is created directly or through
 * ErrorInfo$Builder, and only the builder enforces that Type is present. equals compares all four
 * fields null-safely. hashCode folds them in tag order and caches the result.
 */
package Auth.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ErrorInfo extends Message {

    /**
     * These are defaults for the four fields. The constructors store nulls as given and never fall
     * back to these values.
     */
    public static final Integer DEFAULT_TYPE = 0;
    public static final String DEFAULT_REASON = "";
    public static final okio.ByteString DEFAULT_DATA = okio.ByteString.EMPTY;
    public static final okio.ByteString DEFAULT_REQUESTID = okio.ByteString.EMPTY;
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer Type;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Reason;
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final okio.ByteString Data;
    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final okio.ByteString RequestId;

    public ErrorInfo(Integer Type, String Reason, okio.ByteString Data, okio.ByteString RequestId) {
        this.Type = Type;
        this.Reason = Reason;
        this.Data = Data;
        this.RequestId = RequestId;
    }

    ErrorInfo(ErrorInfo$Builder builder) {
        this(builder.Type, builder.Reason, builder.Data, builder.RequestId);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ErrorInfo)) {
            return false;
        } else {
            ErrorInfo ret = (ErrorInfo) obj;
            // All four fields must match, and the byte fields compare by content.
            if (equals(Type, ret.Type) && equals(Reason, ret.Reason) && equals(Data, ret.Data) && equals(RequestId, ret.RequestId)) {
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
            // Folds the fields in tag order, multiplying by 37 between them. For example, Type = 2
            // with the rest null gives ((2 * 37) * 37) * 37 = 101306.
            result = ((this.Type != null ? this.Type.hashCode() : 0) * 37);
            result = (result + (this.Reason != null ? this.Reason.hashCode() : 0)) * 37;
            result = (result + (this.Data != null ? this.Data.hashCode() : 0)) * 37;
            result += (this.RequestId != null ? this.RequestId.hashCode() : 0);
            this.hashCode = result;
            return result;
        }
    }
}
