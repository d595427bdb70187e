/*
 * Immutable Wire message pairing a user id with a 64-bit message id, both REQUIRED; ChatAckRemote
 * carries a list of these as MsgPairs. Equality and the cached hash use both fields.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Chat2AckRemote extends Message
{
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_USERID = 0;
    public static final Long DEFAULT_MSGID = 0L;

    @ProtoField(tag=1, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
    public final Integer UserId;

    @ProtoField(tag=2, type=Message.Datatype.INT64, label=Message.Label.REQUIRED)
    public final Long MsgId;

    public Chat2AckRemote(Integer UserId, Long MsgId)
    {
        this.UserId = UserId;
        this.MsgId = MsgId;
    }

    /**
     * Fills both fields from the builder and hands the builder to Wire to keep its unknown fields;
     * this constructor does not itself check that the required fields are set.
     */
    Chat2AckRemote(Chat2AckRemote$Builder builder)
    {
        this(builder.UserId, builder.MsgId);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object o)
    {
        if(o == this)
        {
            return true;
        }
        if(!(o instanceof Chat2AckRemote))
        {
            return false;
        }
        Chat2AckRemote other = (Chat2AckRemote) o;
        return equals(UserId, other.UserId) && equals(MsgId, other.MsgId);
    }

    @Override
    public final int hashCode()
    {
        int result = hashCode;
        if(result == 0)
        {
            // Long.hashCode XORs the high and low 32 bits, so MsgId 1 hashes to 1; with UserId 2
            // the result is 2*37+1 = 75.
            result = UserId != null ? UserId.hashCode() : 0;
            result = result * 37 + (MsgId != null ? MsgId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
