/*
 * Gathers values for a P2PResponse. Each chained setter stores one field and returns this builder,
 * and build checks the required fields before passing the builder to the message's constructor.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;

public final class P2PResponse$Builder extends Message.Builder<P2PResponse> {

    public Integer UserId;

    public String Action;

    public okio.ByteString Parameter;

    public String Token;

    public Boolean NeedAck;

    public String Address;

    public P2PResponse$Builder() {
    }

    /**
     * Copies all six fields, including NeedAck, from an existing response so it can be modified
     * and rebuilt; a null message leaves every field null.
     */
    public P2PResponse$Builder(P2PResponse message) {
        super(message);
        if (message != null) {
            this.UserId = message.UserId;
            this.Action = message.Action;
            this.Parameter = message.Parameter;
            this.Token = message.Token;
            this.NeedAck = message.NeedAck;
            this.Address = message.Address;
        }
    }

    public final P2PResponse$Builder UserId(Integer userId) {
        this.UserId = userId;
        return this;
    }

    public final P2PResponse$Builder Action(String action) {
        this.Action = action;
        return this;
    }

    public final P2PResponse$Builder Parameter(okio.ByteString parameter) {
        this.Parameter = parameter;
        return this;
    }

    public final P2PResponse$Builder Token(String token) {
        this.Token = token;
        return this;
    }

    public final P2PResponse$Builder NeedAck(Boolean needAck) {
        this.NeedAck = needAck;
        return this;
    }

    public final P2PResponse$Builder Address(String address) {
        this.Address = address;
        return this;
    }

    @Override
    public final P2PResponse build() {
        // Throws if UserId or Action, the REQUIRED fields of P2PResponse, is still null.
        this.checkRequiredFields();
        return new P2PResponse(this);
    }
}
