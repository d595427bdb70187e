/*
 * Accumulates values for a P2PRequest. Chained setters each store one field and return this
 * builder, and build validates the REQUIRED fields before constructing the message from them.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;

public final class P2PRequest$Builder extends Message.Builder<P2PRequest> {

    public Integer UserId;

    public String Action;

    public okio.ByteString Parameter;

    public String Token;

    public String Address;

    public P2PRequest$Builder() {
    }

    /**
     * Copies all five fields from an existing request so it can be altered and rebuilt; a null
     * message copies nothing.
     */
    public P2PRequest$Builder(P2PRequest message) {
        super(message);
        if (message != null) {
            this.UserId = message.UserId;
            this.Action = message.Action;
            this.Parameter = message.Parameter;
            this.Token = message.Token;
            this.Address = message.Address;
        }
    }

    public final P2PRequest$Builder UserId(Integer userId) {
        this.UserId = userId;
        return this;
    }

    public final P2PRequest$Builder Action(String action) {
        this.Action = action;
        return this;
    }

    public final P2PRequest$Builder Parameter(okio.ByteString parameter) {
        this.Parameter = parameter;
        return this;
    }

    public final P2PRequest$Builder Token(String token) {
        this.Token = token;
        return this;
    }

    public final P2PRequest$Builder Address(String address) {
        this.Address = address;
        return this;
    }

    @Override
    public final P2PRequest build() {
        // Throws if UserId or Action, the two REQUIRED fields of P2PRequest, is still null.
        this.checkRequiredFields();
        return new P2PRequest(this);
    }
}
