/*
 * Mutable builder for UnBindRequest that collects a BoundAccount and a request id through chained
 * setters and builds the message after the required-field check.
 */
package AccountBinding;

import com.squareup.wire.Message;

public final class UnBindRequest$Builder extends Message.Builder<AccountBinding.UnBindRequest> {

    public BoundAccount account;

    public okio.ByteString request_id;

    public UnBindRequest$Builder() {
    }

    /**
     * Copies both references from a non-null message; there are no lists, so nothing is
     * duplicated.
     */
    public UnBindRequest$Builder(UnBindRequest message) {
        super(message);
        if (message != null) {
            this.account = message.account;
            this.request_id = message.request_id;
        }
    }

    public final UnBindRequest$Builder account(BoundAccount account) {
        this.account = account;
        return this;
    }

    public final UnBindRequest$Builder request_id(okio.ByteString request_id) {
        this.request_id = request_id;
        return this;
    }

    @Override
    public final UnBindRequest build() {
        // Both account and request_id are REQUIRED, so a builder missing either stops here.
        checkRequiredFields();
        return new UnBindRequest(this);
    }
}
