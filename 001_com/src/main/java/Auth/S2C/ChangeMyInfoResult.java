/*
 * Immutable message pairing a required int32 UserId (tag 1) with a required nested
 * RequestTokenResult message (tag 2); two messages are equal when both fields match.
 */
package Auth.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangeMyInfoResult extends Message {

    public static final Integer DEFAULT_USERID = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer UserId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2)
    public final RequestTokenResult Token;

    /**
     * This public constructor does not enforce REQUIRED and stores nulls as given.
     */
    public ChangeMyInfoResult(Integer UserId, RequestTokenResult Token) {
        this.UserId = UserId;
        this.Token = Token;
    }

    ChangeMyInfoResult(ChangeMyInfoResult$Builder builder) {
        this(builder.UserId, builder.Token);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ChangeMyInfoResult)) {
            return false;
        } else {
            ChangeMyInfoResult ret = (ChangeMyInfoResult) obj;
            if (equals(UserId, ret.UserId) && equals(Token, ret.Token)) {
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
            // The hash is UserId's hash times 37 plus Token's hash; Token's part comes from that
            // message's own hashCode. For example, UserId = 7 with no Token gives 7 * 37 + 0 =
            // 259.
            result = ((this.UserId != null ? this.UserId.hashCode() : 0) * 37);
            result += (this.Token != null ? this.Token.hashCode() : 0);
            this.hashCode = result;
            return result;
        }
    }
}
