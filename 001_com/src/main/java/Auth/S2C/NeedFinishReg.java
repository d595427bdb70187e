/*
 * Immutable Wire protobuf message holding a single required INT32 UserId at tag 1. The public
 * constructor sets it directly, and the private one copies it from NeedFinishReg$Builder and
 * passes that builder to setBuilder.
 */
package Auth.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class NeedFinishReg extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_USERID = 0;

    /**
     * User ID
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer UserId;

    private NeedFinishReg(NeedFinishReg$Builder builder) {
        this(builder.UserId);
        setBuilder(builder);
    }

    public NeedFinishReg(Integer UserId) {
        this.UserId = UserId;
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) return true;
        if(!(o instanceof NeedFinishReg)) return false;
        NeedFinishReg other = (NeedFinishReg) o;
        return equals(UserId, other.UserId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // With one field the hash is just UserId's value, so 42 gives 42. A null or 0 UserId
        // yields 0, which is recomputed on each call.
        if(result == 0){
            result = UserId != null ? UserId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }
}
