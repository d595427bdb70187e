/*
 * Immutable Wire protobuf message pairing a byte-string request id with a repeated list of
 * byte-string payloads. It is made directly or through ResponseMessage$Builder. The list is stored
 * through immutableCopyOf, and equals and hashCode use both fields.
 */
package RalriZo;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import java.util.Collections;
import java.util.List;

public final class ResponseMessage extends Message {

    /**
     * Byte fields default to ByteString.EMPTY and the list to an empty list. The constructor
     * leaves unset fields null instead.
     */
    public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
    public static final List<ByteString> DEFAULT_MESSAGES = Collections.emptyList();

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString request_id;

    @ProtoField(tag = 2, label = Message.Label.REPEATED, type = Message.Datatype.BYTES)
    public final List<ByteString> messages;

    public ResponseMessage(ByteString request_id, List<ByteString> messages) {
        this.request_id = request_id;
        // The list field keeps what Message.immutableCopyOf returns rather than the caller's
        // reference.
        this.messages = immutableCopyOf(messages);
    }

    ResponseMessage(ResponseMessage$Builder builder) {
        this(builder.request_id, builder.messages);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResponseMessage)) {
            return false;
        }
        ResponseMessage other = (ResponseMessage) obj;
        return equals(request_id, other.request_id)
                && equals(messages, other.messages);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // A null list contributes 1, so with both fields null the hash is 0*37+1=1. An empty but
        // present list uses the list's own hashCode.
        if (result == 0) {
            result = request_id != null ? request_id.hashCode() : 0;
            result = result * 37 + (messages != null ? messages.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }
}
