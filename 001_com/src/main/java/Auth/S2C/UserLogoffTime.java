/*
 * Immutable Wire protobuf message with three optional fields: UserId and TimeStamp as INT32 and
 * RequestId as BYTES. UserLogoffTime$Builder builds it through the package-private constructor,
 * which also passes the builder to setBuilder. The public constructor takes the same fields in tag
 * order, and equals and hashCode use all three.
 */
package Auth.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserLogoffTime extends Message {
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_USERID = 0;

    @ProtoField(
        tag = 1,
        type = Message.Datatype.INT32
    )
    public final Integer UserId;
    public static final Integer DEFAULT_TIMESTAMP = 0;

    @ProtoField(
        tag = 2,
        type = Message.Datatype.INT32
    )
    public final Integer TimeStamp;
    /**
     * Unset fields stay null; neither constructor applies DEFAULT_USERID, DEFAULT_TIMESTAMP or
     * this empty-bytes default.
     */
    public static final okio.ByteString DEFAULT_REQUESTID = okio.ByteString.EMPTY;

    @ProtoField(
        tag = 3,
        type = Message.Datatype.BYTES
    )
    public final okio.ByteString RequestId;

    public UserLogoffTime(Integer UserId, Integer TimeStamp, okio.ByteString RequestId) {
        this.UserId = UserId;
        this.TimeStamp = TimeStamp;
        this.RequestId = RequestId;
    }
    
    UserLogoffTime(UserLogoffTime$Builder builder) {
        this(builder.UserId, builder.TimeStamp, builder.RequestId);
        this.setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) return true;
        else if(!(o instanceof UserLogoffTime))return false;
        else {
            UserLogoffTime other = (UserLogoffTime)o;
            return this.equals(this.UserId, other.UserId) && this.equals(this.TimeStamp, other.TimeStamp) && this.equals(this.RequestId, other.RequestId);
        }
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        // Example: UserId=3, TimeStamp=10, RequestId=null gives 3*37+10=121, then 121*37+0=4477.
        // The value is cached unless it comes out 0.
        if(result == 0) {
            result = this.UserId != null ? this.UserId.hashCode() : 0;
            result = result * 37 + (this.TimeStamp != null ? this.TimeStamp.hashCode() : 0);
            result = result * 37 + (this.RequestId != null ? this.RequestId.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }
}
