/*
 * Builds a RequestBanUser from an optional request id and a list of user ids. Setters chain, and
 * build constructs the message directly.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class RequestBanUser$Builder extends Message.Builder<RequestBanUser> {

    public okio.ByteString RequestId;

    public List<Integer> UserId;

    public RequestBanUser$Builder() {
    }

    public RequestBanUser$Builder(RequestBanUser message) {
        super(message);
        if (message != null) {
            this.RequestId = message.RequestId;
            // Gives the builder its own mutable list; a null list stays null.
            this.UserId = message.UserId == null ? null : new ArrayList<>(message.UserId);
        }
    }

    public final RequestBanUser$Builder RequestId(okio.ByteString requestId) {
        this.RequestId = requestId;
        return this;
    }

    public final RequestBanUser$Builder UserId(List<Integer> userId) {
        // Wire's checkForNulls throws if any element is null; the list is stored, not copied.
        this.UserId = checkForNulls(userId);
        return this;
    }

    @Override
    public final RequestBanUser build() {
        // No required-field check is made because RequestBanUser has no REQUIRED fields.
        return new RequestBanUser(this);
    }
}
