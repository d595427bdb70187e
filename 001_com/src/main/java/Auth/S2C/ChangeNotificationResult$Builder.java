/*
 * Mutable builder that gathers a notification message and a request id; build() makes an immutable
 * ChangeNotificationResult from them.
 */
package Auth.S2C;

import com.squareup.wire.Message;

public final class ChangeNotificationResult$Builder extends Message.Builder<ChangeNotificationResult> {
    public UserNotificationInfo Notification;
    public okio.ByteString RequestId;

    public ChangeNotificationResult$Builder() {
    }

    /**
     * A null message gives an empty builder. Otherwise both fields are taken over by reference.
     */
    public ChangeNotificationResult$Builder(ChangeNotificationResult message) {
        super(message);
        if (message != null) {
            this.Notification = message.Notification;
            this.RequestId = message.RequestId;
        }
    }

    public final ChangeNotificationResult$Builder Notification(UserNotificationInfo value) {
        this.Notification = value;
        return this;
    }

    public final ChangeNotificationResult$Builder RequestId(okio.ByteString value) {
        this.RequestId = value;
        return this;
    }

    @Override
    public final ChangeNotificationResult build() {
        // No required-field check is made, since neither field of the message is REQUIRED.
        return new ChangeNotificationResult(this);
    }
}
