/*
 * Immutable Wire message holding a repeated list of Chat2AckRemote pairs and an optional
 * second-ack flag. The list is stored through Wire's immutableCopyOf, so later changes to the list
 * passed in do not reach the message. Equality and hashing use the list and the flag.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChatAckRemote extends Message
{
    private static final long serialVersionUID = 0L;
    public static final List<Chat2AckRemote> DEFAULT_MSGPAIRS = Collections.emptyList();
    public static final Boolean DEFAULT_ISSECONDACK = false;

    @ProtoField(tag=1, messageType=Chat2AckRemote.class, label=Message.Label.REPEATED)
    public final List<Chat2AckRemote> MsgPairs;

    @ProtoField(tag=2, type=Message.Datatype.BOOL)
    public final Boolean IsSecondAck;

    public ChatAckRemote(List<Chat2AckRemote> MsgPairs, Boolean IsSecondAck)
    {
        this.MsgPairs = immutableCopyOf(MsgPairs);
        this.IsSecondAck = IsSecondAck;
    }

    ChatAckRemote(ChatAckRemote$Builder builder)
    {
        this(builder.MsgPairs, builder.IsSecondAck);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object o)
    {
        if(o == this)
        {
            return true;
        }
        if(!(o instanceof ChatAckRemote))
        {
            return false;
        }
        ChatAckRemote other = (ChatAckRemote) o;
        return equals(MsgPairs, other.MsgPairs) && equals(IsSecondAck, other.IsSecondAck);
    }

    @Override
    public final int hashCode()
    {
        int result = hashCode;
        if(result == 0)
        {
            // A null list hashes as 1, the same value List.hashCode gives an empty list, so null
            // and empty lists fold in identically; a null flag adds 0.
            result = MsgPairs != null ? MsgPairs.hashCode() : 1;
            result = result * 37 + (IsSecondAck != null ? IsSecondAck.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
