/*
 * Immutable Wire message with an optional byte-string request id and a repeated list of int user
 * ids. Equality compares the id and the list, and the hash is cached after it is first computed.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestBanUser extends Message {

    public static final okio.ByteString DEFAULT_REQUESTID = okio.ByteString.EMPTY;
    public static final List<Integer> DEFAULT_USERID = Collections.emptyList();
    private static final long serialVersionUID = 0L;


    /**
     * 请求id
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final okio.ByteString RequestId;
    /**
     * 需要封禁的用户id
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
    public final List<Integer> UserId;

    public RequestBanUser(okio.ByteString requestId, List<Integer> userId) {
        this.RequestId = requestId;
        // immutableCopyOf gives the message its own unmodifiable list, so later changes to the
        // caller's list do not reach it.
        this.UserId = immutableCopyOf(userId);
    }

    RequestBanUser(RequestBanUser$Builder builder) {
        this(builder.RequestId, builder.UserId);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RequestBanUser)) {
            return false;
        }
        RequestBanUser o = (RequestBanUser) other;
        return equals(RequestId, o.RequestId) &&
               equals(UserId, o.UserId);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = RequestId != null ? RequestId.hashCode() : 0;
            // A null list adds 1 rather than 0, matching the hash of an empty list. Example:
            // RequestId null and UserId [4] gives 0*37 + (31+4) = 35.
            result = result * 37 + (UserId != null ? UserId.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

}
