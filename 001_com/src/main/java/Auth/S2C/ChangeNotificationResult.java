/*
 * Immutable message carrying an optional nested UserNotificationInfo (tag 1) and an optional
 * request id as bytes (tag 2). It is built directly or through ChangeNotificationResult$Builder.
 */
package Auth.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangeNotificationResult extends Message {

    public static final okio.ByteString DEFAULT_REQUESTID = okio.ByteString.EMPTY;
    private static final long serialVersionUID = 0L;
    /**
     * The annotation gives no datatype, so Wire falls back to its default, a nested message.
     */
    @ProtoField(tag = 1)
    public final UserNotificationInfo Notification;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final okio.ByteString RequestId;

    public ChangeNotificationResult(UserNotificationInfo Notification, okio.ByteString RequestId) {
        this.Notification = Notification;
        this.RequestId = RequestId;
    }

    ChangeNotificationResult(ChangeNotificationResult$Builder builder) {
        this(builder.Notification, builder.RequestId);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ChangeNotificationResult)) {
            return false;
        } else {
            ChangeNotificationResult ret = (ChangeNotificationResult) obj;
            // Equality recurses into the nested message's own equals, and the request id compares
            // by byte content.
            if (equals(Notification, ret.Notification) && equals(RequestId, ret.RequestId)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        } else {
            // The hash is Notification's hash times 37 plus RequestId's. With both fields null the
            // result is 0, the not-computed marker, so it is recomputed on each call.
            result = ((this.Notification != null ? this.Notification.hashCode() : 0) * 37);
            result += (this.RequestId != null ? this.RequestId.hashCode() : 0);
            this.hashCode = result;
            return result;
        }
    }
}
