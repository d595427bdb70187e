/*
 * Defines an immutable Wire message carrying an optional byte request id (tag 1) and a repeated
 * list of int32 user ids (tag 2). It is built directly or through BlackListResponse$Builder.
 * Equality compares both fields, and the hash is cached after the first call.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class BlackListResponse extends Message {

    private static final long serialVersionUID = 0L;

    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

    public static final List<Integer> DEFAULT_USERID = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString RequestId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
    public final List<Integer> UserId;

    public BlackListResponse(ByteString requestId, List<Integer> userIds)
    {
        this.RequestId = requestId;
        // The id list is stored through immutableCopyOf rather than by reference.
        this.UserId = immutableCopyOf(userIds);
    }

    BlackListResponse(BlackListResponse$Builder builder)
    {
        this(builder.RequestId, builder.UserId);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof BlackListResponse))
            return false;
        BlackListResponse response = (BlackListResponse)other;
        return equals(this.RequestId, response.RequestId) && equals(this.UserId, response.UserId);
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        if (i == 0)
        {
            // The request id is weighted by 37 and a null id counts as 0, while a null id list
            // counts as 1. For example, a null RequestId with an empty id list gives 0*37+1 = 1.
            int k = (this.RequestId != null ? this.RequestId.hashCode() : 0) * 37;
            i = (this.UserId != null ? this.UserId.hashCode() : 1) + k;
            this.hashCode = i;
        }
        return i;
    }
}
