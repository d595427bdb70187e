/*
 * Wraps a single required int64 discussion id in an immutable Wire message; equality and the
 * cached hash depend on that id alone.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestMyOption extends Message
{
    public static final Long DEFAULT_DISCUSSIONID = 0L;
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type=Message.Datatype.INT64, label=Message.Label.REQUIRED)
    public final Long DiscussionId;
    public RequestMyOption(Long discussionId) {
        this.DiscussionId = discussionId;
    }
    /**
     * This builder constructor is private, so only code inside this class can call it.
     */
    private RequestMyOption(RequestMyOption$Builder builder) {
        this(builder.DiscussionId);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object o)
    {
        boolean result = false;
        if (o == this) {
            result = true;
        } else if (!(o instanceof RequestMyOption)) {
            result = false;
        } else {
            RequestMyOption other = (RequestMyOption)o;
            result = (equals(this.DiscussionId, other.DiscussionId));
        }
        return result;
    }

    @Override
    public final int hashCode()
    {
        int result = this.hashCode;
        if (result == 0) {
            // The hash equals the Long's hash, so id 42 gives 42; an id of 0 or null gives 0,
            // which is recomputed on each call.
            result = (this.DiscussionId != null) ? this.DiscussionId.hashCode() : 0;
            this.hashCode = result;
        }
        return result;
    }
}
