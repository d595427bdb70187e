/*
 * Immutable one-field message carrying an optional RequestId byte string under tag 1; equality and
 * the cached hash depend only on that byte content.
 */
package Auth.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestUserNotificationInfo extends Message {

    public static final okio.ByteString DEFAULT_REQUESTID = okio.ByteString.EMPTY;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final okio.ByteString RequestId;

    public RequestUserNotificationInfo(okio.ByteString RequestId) {
        this.RequestId = RequestId;
    }

    private RequestUserNotificationInfo(RequestUserNotificationInfo$Builder builder) {
        this(builder.RequestId);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof RequestUserNotificationInfo)) {
            return false;
        } else {
            // ByteString compares by content, so two messages built from equal bytes held in
            // separate buffers are equal.
            return equals(RequestId, ((RequestUserNotificationInfo) obj).RequestId);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // A null RequestId hashes to 0, which is also the not-yet-computed marker, so that case is
        // recomputed on every call.
        result = this.RequestId != null ? this.RequestId.hashCode() : 0;
        this.hashCode = result;
        return result;
    }
}
