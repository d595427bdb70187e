/*
 * Immutable one-field message carrying an optional int32 Type under tag 1; equality and the cached
 * hash depend only on that field.
 */
package Auth.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestToken extends Message {

    public static final Integer DEFAULT_TYPE = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer Type;

    public RequestToken(Integer type) {
        this.Type = type;
    }

    private RequestToken(RequestToken$Builder builder) {
        this(builder.Type);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof RequestToken)) {
            return false;
        } else {
            return equals(Type, ((RequestToken) obj).Type);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // The hash is the Integer's own hash, so Type = 5 gives 5. A null Type or Type = 0 gives
        // 0, which is never cached and is recomputed on each call.
        result = this.Type != null ? this.Type.hashCode() : 0;
        this.hashCode = result;
        return result;
    }
}
