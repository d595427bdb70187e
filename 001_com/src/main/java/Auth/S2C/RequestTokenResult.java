/*
 * Immutable Wire protobuf message carrying one required STRING Token at tag 1. It is created
 * through the public constructor or, privately, from RequestTokenResult$Builder.
 */
package Auth.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestTokenResult extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_TOKEN = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String Token;

    private RequestTokenResult(RequestTokenResult$Builder builder) {
        this(builder.Token);
        setBuilder(builder);
    }

    public RequestTokenResult(String Token) {
        this.Token = Token;
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) return true;
        if(!(o instanceof RequestTokenResult)) return false;
        RequestTokenResult other = (RequestTokenResult) o;
        // Equality depends only on Token, compared by String content; a null Token equals only
        // another null Token.
        return equals(Token, other.Token);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The hash is Token's String hash, cached once it is nonzero.
        if(result == 0){
            result = Token != null ? Token.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }
}
