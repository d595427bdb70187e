/*
 * Immutable Wire message carrying only an optional byte-string request id. Equality and the cached
 * hash both depend on that single field.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestBlackList extends Message {

    public static final okio.ByteString DEFAULT_REQUESTID = okio.ByteString.EMPTY;
    private static final long serialVersionUID = 0L;

    /**
     * 请求标识
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final okio.ByteString RequestId;

    public RequestBlackList(okio.ByteString requestId) {
        this.RequestId = requestId;
    }

    /**
     * Copies the request id from the builder and passes the builder to the base Message for its
     * unknown fields.
     */
    private RequestBlackList(RequestBlackList$Builder builder) {
        this(builder.RequestId);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RequestBlackList)) {
            return false;
        }
        RequestBlackList o = (RequestBlackList) other;
        return equals(RequestId, o.RequestId);
    }

    @Override
    public final int hashCode() {
        // The hash is the request id's hash, or 0 when it is null; a value of 0 is never cached
        // and is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = RequestId != null ? RequestId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

}
