/*
 * Stages a request id and a list of byte payloads for ResponseMessage. It is seeded empty or from
 * an existing message, and build() makes a new immutable message each time.
 */
package RalriZo;

import com.squareup.wire.Message;

import okio.ByteString;

import java.util.ArrayList;
import java.util.List;

public final class ResponseMessage$Builder extends Message.Builder<ResponseMessage> {

    public ByteString request_id;
    public List<ByteString> messages;

    public ResponseMessage$Builder() {
    }

    public ResponseMessage$Builder(ResponseMessage message) {
        super(message);
        if (message != null) {
            this.request_id = message.request_id;
            // The payload list is copied into a new ArrayList, so changes here stay out of the
            // source message. ByteString values are shared as is.
            this.messages = message.messages == null ? null : new ArrayList<>(message.messages);
        }
    }

    public final ResponseMessage$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }

    public final ResponseMessage$Builder messages(List<ByteString> messages) {
        // Run through checkForNulls from Message.Builder, and its result is stored.
        this.messages = checkForNulls(messages);
        return this;
    }

    @Override
    public final ResponseMessage build() {
        return new ResponseMessage(this);
    }
}
