/*
 * Mutable builder for ErrorInfo holding a type, a reason, data bytes and a request id. Each setter
 * stores its value and returns the builder for chaining, and build() checks required fields first.
 */
package Auth.S2C;

import com.squareup.wire.Message;

public final class ErrorInfo$Builder extends Message.Builder<ErrorInfo> {
    public Integer Type;
    public String Reason;
    public okio.ByteString Data;
    public okio.ByteString RequestId;

    public ErrorInfo$Builder() {
    }

    /**
     * A null message leaves all four fields null. Otherwise each field is taken over by reference.
     */
    public ErrorInfo$Builder(ErrorInfo message) {
        super(message);
        if (message != null) {
            this.Type = message.Type;
            this.Reason = message.Reason;
            this.Data = message.Data;
            this.RequestId = message.RequestId;
        }
    }

    public final ErrorInfo$Builder Type(Integer value) {
        this.Type = value;
        return this;
    }

    public final ErrorInfo$Builder Reason(String value) {
        this.Reason = value;
        return this;
    }

    public final ErrorInfo$Builder Data(okio.ByteString value) {
        this.Data = value;
        return this;
    }

    public final ErrorInfo$Builder RequestId(okio.ByteString value) {
        this.RequestId = value;
        return this;
    }

    @Override
    public final ErrorInfo build() {
        // Throws if Type, the only REQUIRED field, is still null; the other fields may stay unset.
        checkRequiredFields();
        return new ErrorInfo(this);
    }
}
