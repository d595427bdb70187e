/*
 * Immutable message with one required string Token under tag 1; messages with equal Token text are
 * equal and hash alike.
 */
package Auth.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LoginTokenInfo extends Message {

    public static final String DEFAULT_TOKEN = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
    public final String Token;

    /**
     * No REQUIRED check happens here, so a null Token is accepted.
     */
    public LoginTokenInfo(String Token) {
        this.Token = Token;
    }

    private LoginTokenInfo(LoginTokenInfo$Builder builder) {
        this(builder.Token);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof LoginTokenInfo)) {
            return false;
        } else {
            return equals(Token, ((LoginTokenInfo) obj).Token);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // The hash is Token.hashCode(), or 0 for null. It is stored in the base-class cache unless
        // it is 0.
        result = this.Token != null ? this.Token.hashCode() : 0;
        this.hashCode = result;
        return result;
    }
}
