/*
 * Immutable Wire message with a required user id and action string, plus an optional byte
 * parameter, a token and an address string. It is built directly or through P2PRequest$Builder.
 * Equality compares all five fields, and the hash is cached after it is first computed.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class P2PRequest extends Message {

    public static final String DEFAULT_ACTION = "";
    public static final okio.ByteString DEFAULT_PARAMETER = okio.ByteString.EMPTY;
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_ADDRESS = "";
    /**
     * These defaults describe unset values for readers; the constructors store null rather than
     * these.
     */
    public static final Integer DEFAULT_USERID = 0;
    private static final long serialVersionUID = 0L;

    /**
     * 用户id
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer UserId;
    /**
     * 命令
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String Action;
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final okio.ByteString Parameter;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String Token;
    @ProtoField(
            tag = 5,
            type = Message.Datatype.STRING
    )
    public final String Address;

    /**
     * Takes the arguments as they are; required fields are checked only by the builder's build.
     */
    public P2PRequest(Integer userId, String action, okio.ByteString parameter, String token, String address) {
        this.UserId = userId;
        this.Action = action;
        this.Parameter = parameter;
        this.Token = token;
        this.Address = address;
    }

    P2PRequest(P2PRequest$Builder builder) {
        this(builder.UserId, builder.Action, builder.Parameter, builder.Token, builder.Address);
        // Passes the builder to the base Message so its unknown fields are carried over.
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof P2PRequest)) {
            return false;
        }
        P2PRequest o = (P2PRequest) other;
        return equals(UserId, o.UserId) &&
               equals(Action, o.Action) &&
               equals(Parameter, o.Parameter) &&
               equals(Token, o.Token) &&
               equals(Address, o.Address);
    }

    @Override
    public final int hashCode() {
        // Each field folds in as result*37 plus its hash, and null counts as 0. Example: UserId 7
        // with all other fields null gives 7, 259, 9583, 354571 and then 13119127.
        int result = hashCode;
        if (result == 0) {
            result = UserId != null ? UserId.hashCode() : 0;
            result = result * 37 + (Action != null ? Action.hashCode() : 0);
            result = result * 37 + (Parameter != null ? Parameter.hashCode() : 0);
            result = result * 37 + (Token != null ? Token.hashCode() : 0);
            result = result * 37 + (Address != null ? Address.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
