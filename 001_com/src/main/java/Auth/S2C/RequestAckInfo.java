/*
 * Immutable Wire protobuf message pairing a required BYTES requestid with an optional INT32
 * ErrorCode and an optional BYTES Param. RequestAckInfo$Builder checks the required fields before
 * calling the package-private constructor, while the public constructor performs no such check.
 * equals and hashCode both use all three fields in tag order.
 */
package Auth.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestAckInfo extends Message {
    private static final long serialVersionUID = 0L;
    /**
     * Both byte-field defaults use the same constant, okio.ByteString.b.
     */
    public static final okio.ByteString DEFAULT_REQUESTID = okio.ByteString.EMPTY;
    @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final okio.ByteString requestid;
    /**
     * Unset fields stay null; neither constructor fills in DEFAULT_ERRORCODE or the empty-bytes
     * defaults.
     */
    public static final Integer DEFAULT_ERRORCODE = 0;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ErrorCode;
    public static final okio.ByteString DEFAULT_PARAM = okio.ByteString.EMPTY;
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final okio.ByteString Param;
    
    public RequestAckInfo(okio.ByteString requestid, Integer ErrorCode, okio.ByteString Param) {
        this.requestid = requestid;
        this.ErrorCode = ErrorCode;
        this.Param = Param;
    }
    
    RequestAckInfo(RequestAckInfo$Builder builder) {
        this(builder.requestid, builder.ErrorCode, builder.Param);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
         } else if (!(o instanceof RequestAckInfo)) {
            return false;
         } else {
            RequestAckInfo other = (RequestAckInfo)o;
            // Wire's two-argument equals is null-safe, so two absent Param fields compare equal,
            // and ByteString compares by content.
            return this.equals(this.requestid, other.requestid) && this.equals(this.ErrorCode, other.ErrorCode) && this.equals(this.Param, other.Param);
         }
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        // ByteString hashes depend on content, so equal byte sequences give equal combined hashes;
        // the result is cached once it is nonzero.
        if (result == 0) {
            result = this.requestid != null ? this.requestid.hashCode() : 0;
            result = result * 37 + (this.ErrorCode != null ? this.ErrorCode.hashCode() : 0);
            result = result * 37 + (this.Param != null ? this.Param.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }
}
