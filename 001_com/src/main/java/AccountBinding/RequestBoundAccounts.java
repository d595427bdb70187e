/*
 * Immutable protobuf message whose only content is a required byte-string request id under tag 1;
 * equals and hashCode depend on that id alone.
 */
package AccountBinding;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestBoundAccounts extends Message {

    private static final long serialVersionUID = 0L;
    public static final okio.ByteString DEFAULT_REQUEST_ID = okio.ByteString.EMPTY;

    @ProtoField(tag = 1,
            label = Message.Label.REQUIRED,
            type = Message.Datatype.BYTES)
    public final okio.ByteString request_id;

    /**
     * The id is stored as given, with no check, so a direct call may leave the REQUIRED field
     * null.
     */
    public RequestBoundAccounts(okio.ByteString request_id) {
        this.request_id = request_id;
    }

    private RequestBoundAccounts(RequestBoundAccounts$Builder builder) {
        this(builder.request_id);
        this.setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        return other == this ? true : (!(other instanceof RequestBoundAccounts) ? false : this.equals(this.request_id, ((RequestBoundAccounts) other).request_id));
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // A null id hashes to 0, which is also the not-yet-computed marker, so in that case
            // the value is recomputed on each call.
            hashCode = this.request_id != null ? this.request_id.hashCode() : 0;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
