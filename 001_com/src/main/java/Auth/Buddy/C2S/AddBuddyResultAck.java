/*
 * Immutable Wire message holding a required sender id and an optional 64-bit message id. A builder
 * supplies both values, and equals and hashCode compare the two fields null-safely.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AddBuddyResultAck extends Message
{
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_FROMID = 0;
    public static final Long DEFAULT_MSGID = 0L;

    @ProtoField(tag=1, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
    public final Integer FromId;

    @ProtoField(tag=2, type=Message.Datatype.INT64)
    public final Long MsgId;

    public AddBuddyResultAck(Integer FromId, Long MsgId)
    {
        this.FromId = FromId;
        this.MsgId = MsgId;
    }

    /**
     * Copies both values from the builder, then passes the builder to Wire so that its unknown
     * fields travel with the message.
     */
    AddBuddyResultAck(AddBuddyResultAck$Builder builder)
    {
        this(builder.FromId, builder.MsgId);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object o)
    {
        if(o == this)
        {
            return true;
        }
        if(!(o instanceof AddBuddyResultAck))
        {
            return false;
        }
        AddBuddyResultAck other = (AddBuddyResultAck) o;
        return equals(FromId, other.FromId) && equals(MsgId, other.MsgId);
    }

    @Override
    public final int hashCode()
    {
        // A computed hash of 0 cannot be told apart from "not cached", so such a value is
        // recomputed on every call.
        int result = hashCode;
        if(result == 0)
        {
            result = FromId != null ? FromId.hashCode() : 0;
            result = result * 37 + (MsgId != null ? MsgId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
