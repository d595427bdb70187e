/*
 * Mutable builder for a ChangePasswordResult holding a request id and an error code; build()
 * checks required fields before it creates the message.
 */
package Auth.S2C;

import com.squareup.wire.Message;

public final class ChangePasswordResult$Builder extends Message.Builder<ChangePasswordResult> {
    public okio.ByteString RequestId;
    public Integer ErrorCode;

    public ChangePasswordResult$Builder() {
    }

    public ChangePasswordResult$Builder(ChangePasswordResult message) {
        super(message);
        if (message != null) {
            this.RequestId = message.RequestId;
            this.ErrorCode = message.ErrorCode;
        }
    }

    public final ChangePasswordResult$Builder RequestId(okio.ByteString value) {
        this.RequestId = value;
        return this;
    }

    public final ChangePasswordResult$Builder ErrorCode(Integer value) {
        this.ErrorCode = value;
        return this;
    }

    @Override
    public final ChangePasswordResult build() {
        // checkRequiredFields throws if RequestId, the REQUIRED field, is still null, so this
        // builder never produces a message without one.
        checkRequiredFields();
        return new ChangePasswordResult(this);
    }
}
