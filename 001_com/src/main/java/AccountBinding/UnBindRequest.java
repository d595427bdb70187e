/*
 * Immutable protobuf message naming one BoundAccount under tag 1 together with a byte-string
 * request id under tag 2, and both fields are REQUIRED. Instances come from the public constructor
 * or from UnBindRequest$Builder.build.
 */
package AccountBinding;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UnBindRequest extends Message {

    private static final long serialVersionUID = 0L;
    public static final okio.ByteString DEFAULT_REQUEST_ID = okio.ByteString.EMPTY;

    /**
     * This field has no type attribute and holds a nested BoundAccount message.
     */
    @ProtoField(tag = 1,
            label = Message.Label.REQUIRED)
    public final BoundAccount account;

    @ProtoField(tag = 2,
            label = Message.Label.REQUIRED,
            type = Message.Datatype.BYTES)
    public final okio.ByteString request_id;

    public UnBindRequest(BoundAccount account, okio.ByteString request_id) {
        this.account = account;
        this.request_id = request_id;
    }

    UnBindRequest(UnBindRequest$Builder builder) {
        this(builder.account, builder.request_id);
        this.setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        return other == this ? true : (!(other instanceof UnBindRequest) ? false : this.equals(this.account, ((UnBindRequest) other).account) && this.equals(this.request_id, ((UnBindRequest) other).request_id));
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = this.account != null ? this.account.hashCode() : 0;
            // With account and request_id both null the steps give 0, then 0*37+0=0. Since 0 is
            // the not-computed marker, such a message rehashes on every call.
            hashCode = (hashCode * 37 + (this.request_id != null ? this.request_id.hashCode() : 0));
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
