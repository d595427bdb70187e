/*
 * Carries a required discussion id and message id as an immutable Wire protobuf message; equality
 * and the cached hash both use those two fields in that order.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class InfoRecvedAck extends Message
{
    public static final Long DEFAULT_DISCUSSIONID = 0L;
    public static final Long DEFAULT_MSGID = 0L;
    private static final long serialVersionUID = 0L;

    /**
     * Changing a tag number breaks decoding against peers still using the old number.
     */
    @ProtoField(tag = 1, type=Message.Datatype.INT64, label=Message.Label.REQUIRED)
    public final Long DiscussionId;
    @ProtoField(tag = 2, type=Message.Datatype.INT64, label=Message.Label.REQUIRED)
    public final Long MsgId;

    public InfoRecvedAck(Long discussionId, Long msgid) {
        this.DiscussionId = discussionId;
        this.MsgId = msgid;
    }
    InfoRecvedAck(InfoRecvedAck$Builder builder) {
        this(builder.DiscussionId, builder.MsgId);
        setBuilder(builder);
    }
    @Override
    public final boolean equals(Object o)
    {
        boolean result = false;
        if (o == this) {
            result = true;
        } else if (!(o instanceof InfoRecvedAck)) {
            result = false;
        } else {
            InfoRecvedAck other = (InfoRecvedAck)o;
            result = (equals(this.DiscussionId, other.DiscussionId)) && (equals(this.MsgId, other.MsgId));
        }
        return result;
    }

    @Override
    public final int hashCode()
    {
        // The hash is computed once and stored in the base class's hashCode field, but a real hash
        // of 0 is recomputed on every call. Example: DiscussionId 5 and MsgId 7 give 5*37+7 = 192.
        int result = this.hashCode;
        if (result == 0) {
            result = (this.DiscussionId != null) ? this.DiscussionId.hashCode() : 0;
            result = result * 37 + ((this.MsgId != null) ? this.MsgId.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
