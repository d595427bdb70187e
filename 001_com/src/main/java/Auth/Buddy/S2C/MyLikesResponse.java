/*
 * Returns the user ids tied to a likes request as an immutable Wire message. It holds a RequestId
 * as raw bytes, a repeated INT32 list of user ids, an ErrorCode and a Version, all optional. The
 * builder feeds the package-private constructor, which routes UserIds through immutableCopyOf.
 * equals and hashCode cover the same four fields in constructor order.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MyLikesResponse extends Message
{
    public static final okio.ByteString DEFAULT_REQUESTID;
    public static final List<Integer> DEFAULT_USERIDS;
    public static final Integer DEFAULT_ERRORCODE;
    public static final Integer DEFAULT_VERSION;
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer ErrorCode;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer Version;
    /**
     * The annotation lists its attributes in a different order from the other fields, which has no
     * effect; only tag 2, the INT32 type and the REPEATED label matter.
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
    public final List<Integer> UserIds;
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final okio.ByteString RequestId;

    /**
     * Parameters follow tags 1 to 4; ErrorCode and Version are both Integer, so swapping them
     * compiles without complaint.
     */
    public MyLikesResponse(final okio.ByteString RequestId, final List<Integer> UserIds, final Integer ErrorCode, final Integer Version) {
        this.RequestId = RequestId;
        this.UserIds = immutableCopyOf(UserIds);
        this.ErrorCode = ErrorCode;
        this.Version = Version;
    }

    /**
     * Delegates to the public constructor with the builder's four values, then hands the builder
     * to the Wire base class through setBuilder.
     */
    MyLikesResponse(final MyLikesResponse$Builder myLikesResponseBuilder) {
        this(myLikesResponseBuilder.RequestId, myLikesResponseBuilder.UserIds, myLikesResponseBuilder.ErrorCode, myLikesResponseBuilder.Version);
        this.setBuilder(myLikesResponseBuilder);
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (o != this) {
            if (!(o instanceof MyLikesResponse)) {
                b = false;
            }
            else {
                final MyLikesResponse myLikesResponse = (MyLikesResponse)o;
                if (!this.equals(this.RequestId, myLikesResponse.RequestId) || !this.equals(this.UserIds, myLikesResponse.UserIds) || !this.equals(this.ErrorCode, myLikesResponse.ErrorCode) || !this.equals(this.Version, myLikesResponse.Version)) {
                    b = false;
                }
            }
        }
        return b;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int n;
            if (this.RequestId != null) {
                n = this.RequestId.hashCode();
            }
            else {
                n = 0;
            }
            // A null UserIds adds 1 rather than 0; with every field null the chain gives 0, 37 and
            // then 1369 as the final hash.
            final int n2 = 37 * n;
            int hashCode1;
            if (this.UserIds != null) {
                hashCode1 = this.UserIds.hashCode();
            }
            else {
                hashCode1 = 1;
            }
            final int n3 = 37 * (n2 + hashCode1);
            int hashCode2;
            if (this.ErrorCode != null) {
                hashCode2 = this.ErrorCode.hashCode();
            }
            else {
                hashCode2 = 0;
            }
            final int n4 = 37 * (hashCode2 + n3);
            int hashCode3;
            if (this.Version != null) {
                hashCode3 = this.Version.hashCode();
            }
            else {
                hashCode3 = 0;
            }
            this.hashCode = hashCode3 + n4;
            hashCode = this.hashCode;
        }
        return hashCode;
    }

    static {
        // These defaults are an empty ByteString, an empty list and zeros; the constructor ignores
        // them, so unset fields keep whatever was passed, null included.
        DEFAULT_REQUESTID = okio.ByteString.EMPTY;
        DEFAULT_USERIDS = Collections.emptyList();
        DEFAULT_ERRORCODE = 0;
        DEFAULT_VERSION = 0;
    }
}
