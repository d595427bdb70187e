/*
 * Immutable message holding an optional INT32 target id (tag 1) and an optional BYTES request id
 * (tag 2). Instances come from the public constructor or from GetLastSeenTime$Builder, with nulls
 * kept as given, and equality and hashing are defined over both fields.
 */
package Auth.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class GetLastSeenTime extends Message {
    private static final long serialVersionUID = 0L;

    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final Integer DEFAULT_TARGETID = 0;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString RequestId;
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer targetid;

    /**
     * Arguments come in tag order: target id first, then request id.
     */
    public GetLastSeenTime(Integer targetid, ByteString RequestID) {
        this.targetid = targetid;
        this.RequestId = RequestID;
    }

    GetLastSeenTime(GetLastSeenTime$Builder builder) {
        this(builder.targetid, builder.RequestId);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetLastSeenTime)) {
            return false;
        }
        GetLastSeenTime o = (GetLastSeenTime) other;
        if(!equals(targetid, o.targetid) || !equals(RequestId, o.RequestId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if(hashCode == 0) {
            int intValue = targetid != null?targetid.hashCode():0;
            // Example: targetid 10 with a null RequestId hashes to 10*37+0 = 370, which is then
            // cached. A null targetid contributes 0.
            hashCode = (intValue * 37) + (RequestId != null?RequestId.hashCode():0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
