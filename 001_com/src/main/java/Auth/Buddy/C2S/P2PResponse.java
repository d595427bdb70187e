/*
 * Immutable Wire message with the same required user id and action as a P2P request, plus optional
 * parameter bytes, a token, an address and a NeedAck flag. It is created by its constructor or by
 * P2PResponse$Builder. Equality compares all six fields, and the hash is computed lazily and then
 * cached.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class P2PResponse extends Message {

    public static final String DEFAULT_ACTION = "";
    public static final okio.ByteString DEFAULT_PARAMETER = okio.ByteString.EMPTY;
    public static final String DEFAULT_TOKEN = "";
    /**
     * DEFAULT_NEEDACK gives readers false for an unset flag, but the stored field stays null, and
     * equals treats null and false as different.
     */
    public static final Boolean DEFAULT_NEEDACK = false;
    public static final String DEFAULT_ADDRESS = "";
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
    @ProtoField(tag = 5, type = Message.Datatype.BOOL)
    public final Boolean NeedAck;
    @ProtoField(
            tag = 6,
            type = Message.Datatype.STRING
    )
    public final String Address;

    /**
     * Stores every argument unchanged; only the builder path checks the required fields.
     */
    public P2PResponse(Integer userId,
                       String action,
                       okio.ByteString parameter,
                       String token,
                       Boolean needAck,
                       String address) {
        this.UserId = userId;
        this.Action = action;
        this.Parameter = parameter;
        this.Token = token;
        this.NeedAck = needAck;
        this.Address = address;
    }

    P2PResponse(P2PResponse$Builder builder) {
        this(builder.UserId, builder.Action, builder.Parameter, builder.Token, builder.NeedAck, builder.Address);
        // Hands the builder to the base Message so its unknown fields are kept.
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof P2PResponse)) {
            return false;
        }
        P2PResponse o = (P2PResponse) other;
        return equals(UserId, o.UserId) &&
               equals(Action, o.Action) &&
               equals(Parameter, o.Parameter) &&
               equals(Token, o.Token) &&
               equals(NeedAck, o.NeedAck) &&
               equals(Address, o.Address);
    }

    @Override
    public final int hashCode() {
        // Boolean hashes are 1231 for true and 1237 for false, and null adds 0. Example: NeedAck
        // true with everything else null gives 0, 0, 0, 0, then 1231, then 1231*37 = 45547 after
        // Address.
        int result = hashCode;
        if (result == 0) {
            result = UserId != null ? UserId.hashCode() : 0;
            result = result * 37 + (Action != null ? Action.hashCode() : 0);
            result = result * 37 + (Parameter != null ? Parameter.hashCode() : 0);
            result = result * 37 + (Token != null ? Token.hashCode() : 0);
            result = result * 37 + (NeedAck != null ? NeedAck.hashCode() : 0);
            result = result * 37 + (Address != null ? Address.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
