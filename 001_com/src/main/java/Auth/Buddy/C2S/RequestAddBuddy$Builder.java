/*
 * Holds values for a RequestAddBuddy while it is assembled. Chained setters store each field and
 * return the builder, and build checks the required user id before constructing the message.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;

public final class RequestAddBuddy$Builder extends com.squareup.wire.Message.Builder<RequestAddBuddy> {

    public Integer UserId;

    public String Message;

    public Integer Type;

    public okio.ByteString RequestId;

    public okio.ByteString Info;

    public Integer SubType;

    public RequestAddBuddy$Builder() {
    }

    /**
     * Copies all six fields from an existing message for editing; a null message copies nothing.
     */
    public RequestAddBuddy$Builder(RequestAddBuddy message) {
        super(message);
        if (message != null) {
            this.UserId = message.UserId;
            this.Message = message.Message;
            this.Type = message.Type;
            this.RequestId = message.RequestId;
            this.Info = message.Info;
            this.SubType = message.SubType;
        }
    }

    public final RequestAddBuddy$Builder UserId(Integer userId) {
        this.UserId = userId;
        return this;
    }

    public final RequestAddBuddy$Builder Message(String message) {
        this.Message = message;
        return this;
    }

    public final RequestAddBuddy$Builder Type(Integer type) {
        this.Type = type;
        return this;
    }

    public final RequestAddBuddy$Builder RequestId(okio.ByteString requestId) {
        this.RequestId = requestId;
        return this;
    }

    public final RequestAddBuddy$Builder Info(okio.ByteString info) {
        this.Info = info;
        return this;
    }

    public final RequestAddBuddy$Builder SubType(Integer subType) {
        this.SubType = subType;
        return this;
    }

    @Override
    public final RequestAddBuddy build() {
        // Throws if UserId, the only REQUIRED field of RequestAddBuddy, is still null.
        this.checkRequiredFields();
        return new RequestAddBuddy(this);
    }
}
