/*
 * Immutable protobuf response holding only a required byte-string request id under tag 1, with
 * equals and hashCode based on that id alone.
 */
package AccountBinding;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UnBindResponse extends Message {

    private static final long serialVersionUID = 0L;
    public static final okio.ByteString DEFAULT_REQUEST_ID = okio.ByteString.EMPTY;

    @ProtoField(tag = 1,
            label = Message.Label.REQUIRED,
            type = Message.Datatype.BYTES)
    public final okio.ByteString request_id;

    public UnBindResponse(okio.ByteString request_id) {
        this.request_id = request_id;
    }

    /**
     * Passes the builder's id to the public constructor, then hands the builder to setBuilder.
     */
    private UnBindResponse(UnBindResponse$Builder builder) {
        this(builder.request_id);
        this.setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        return other == this ? true : (!(other instanceof UnBindResponse) ? false : this.equals(this.request_id, ((UnBindResponse) other).request_id));
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // A null id hashes as 0, the same value that marks the cache as empty, so in that case
            // it is recomputed on each call.
            hashCode = this.request_id != null ? this.request_id.hashCode() : 0;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
