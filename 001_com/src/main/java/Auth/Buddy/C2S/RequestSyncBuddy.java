/*
 * Immutable request to sync the buddy list, carrying only an optional request number at tag 1. Two
 * messages are equal when their RequestId values are equal or both null.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 作用：请求同步好友，RequestId是请求号
 */
public final class RequestSyncBuddy extends Message {
    public static final Integer DEFAULT_REQUESTID = 0;
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer RequestId;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true ;
        }
        if (o instanceof RequestSyncBuddy) {
            return equals(this.RequestId, ((RequestSyncBuddy) o).RequestId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Returns the cached hash unless it is 0. The hash is just RequestId's value, so id 7
        // hashes to 7, and a null or 0 id is recomputed on each call.
        if (this.hashCode != 0) {
            return this.hashCode;
        }
        if (this.RequestId != null) {
            i = this.RequestId.hashCode();
        }
        this.hashCode = i;
        return i;
    }

    RequestSyncBuddy(RequestSyncBuddy$Builder builder) {
        setBuilder(builder);
        this.RequestId = builder.RequestId;
    }
}
