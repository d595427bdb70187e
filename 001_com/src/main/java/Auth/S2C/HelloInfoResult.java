/*
 * Immutable message wrapping a single required string Token under tag 1; it is compared and hashed
 * by that string alone.
 */
package Auth.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HelloInfoResult extends Message {

    public static final String DEFAULT_TOKEN = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
    public final String Token;

    /**
     * The public constructor does not enforce REQUIRED, so a null Token is stored as is.
     */
    public HelloInfoResult(String Token) {
        this.Token = Token;
    }

    private HelloInfoResult(HelloInfoResult$Builder builder) {
        this(builder.Token);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof HelloInfoResult)) {
            return false;
        } else {
            return equals(Token, ((HelloInfoResult) obj).Token);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // The hash is the String hash of Token, or 0 when Token is null. A 0 result never fills
        // the cache, so it is recomputed on each call.
        result = this.Token != null ? this.Token.hashCode() : 0;
        this.hashCode = result;
        return result;
    }
}
