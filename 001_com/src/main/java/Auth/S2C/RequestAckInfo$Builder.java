/*
 * Mutable builder for RequestAckInfo that can start empty or copy all three fields from an
 * existing message. Each setter stores one value and returns this for chaining, and build
 * validates the fields before producing the immutable message.
 */
package Auth.S2C;

import com.squareup.wire.Message;

public final class RequestAckInfo$Builder extends Message.Builder<RequestAckInfo> {
    public okio.ByteString requestid;
    public Integer ErrorCode;
    public okio.ByteString Param;

    public RequestAckInfo$Builder() {
    }

    public RequestAckInfo$Builder(RequestAckInfo message) {
        super(message);
        if (message != null) {
            this.requestid = message.requestid;
            this.ErrorCode = message.ErrorCode;
            this.Param = message.Param;
        }

    }

    public final RequestAckInfo$Builder requestid(okio.ByteString token) {
        this.requestid = token;
        return this;
    }

    public final RequestAckInfo$Builder ErrorCode(Integer regInfo) {
        this.ErrorCode = regInfo;
        return this;
    }

    public final RequestAckInfo$Builder Param(okio.ByteString regInfo) {
        this.Param = regInfo;
        return this;
    }

    @Override
    public final RequestAckInfo build() {
        // requestid is REQUIRED, so Wire's check throws here, before construction, if it was never
        // set.
        this.checkRequiredFields();
        return new RequestAckInfo(this);
    }
}
