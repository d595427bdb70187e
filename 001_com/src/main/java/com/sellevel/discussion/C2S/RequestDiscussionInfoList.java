/*
 * Batches several RequestDiscussionInfo messages under one optional bytes id in an immutable Wire
 * message. Each entry is encoded as a nested message with tag 2, in list order, and equality and
 * the cached hash compare the id and the whole list, so the order of entries matters.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestDiscussionInfoList extends Message
{
    /**
     * The empty ByteString default is not applied by the constructor.
     */
    public static final okio.ByteString DEFAULT_REQUESTID = okio.ByteString.EMPTY;
    public static final List<RequestDiscussionInfo> DEFAULT_REQUESTS = Collections.emptyList();
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type=Message.Datatype.BYTES)
    public final okio.ByteString RequestId;
    @ProtoField(tag = 2, messageType=RequestDiscussionInfo.class, label=Message.Label.REPEATED)
    public final List<RequestDiscussionInfo> requests;

    public RequestDiscussionInfoList(okio.ByteString requestId, List<RequestDiscussionInfo> requests) {
        this.RequestId = requestId;
        this.requests = immutableCopyOf(requests);
    }
    RequestDiscussionInfoList(RequestDiscussionInfoList$Builder builder) {
        this(builder.RequestId, builder.requests);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object o)
    {
        boolean result = false;
        if (o == this) {
            result = true;
        } else if (!(o instanceof RequestDiscussionInfoList)) {
            result = false;
        } else {
            RequestDiscussionInfoList other = (RequestDiscussionInfoList)o;
            result = (equals(this.RequestId, other.RequestId)) && (equals(this.requests, other.requests));
        }
        return result;
    }

    @Override
    public final int hashCode()
    {
        int result = this.hashCode;
        if (result == 0) {
            result = (this.RequestId != null) ? this.RequestId.hashCode() : 0;
            // A null list adds 1, and an empty list also hashes to 1, so the two cannot be told
            // apart by hash alone. Example: a null RequestId with an empty list gives 0*37+1 = 1.
            result = result * 37 + ((this.requests != null) ? this.requests.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }
}
