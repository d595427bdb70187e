/*
 * Mutable builder for RequestSyncBuddy that holds one optional request number. build() skips
 * checkRequiredFields because the message declares no required field, so RequestId may be left
 * null.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;

public final class RequestSyncBuddy$Builder extends Message.Builder<RequestSyncBuddy> {
    public Integer RequestId;

    public RequestSyncBuddy$Builder() {}

    public RequestSyncBuddy$Builder(RequestSyncBuddy message) {
        super(message);
        if (message != null) {
            this.RequestId = message.RequestId;
        }
    }

    public final RequestSyncBuddy$Builder RequestId(Integer RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    @Override
    public final RequestSyncBuddy build() {
        return new RequestSyncBuddy(this);
    }
}
