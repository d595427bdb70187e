/*
 * Builder for ChatAckRemote holding a list of message-id pairs and a second-ack flag. Setters
 * chain, and build() creates the message without any required-field check.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class ChatAckRemote$Builder extends Message.Builder<ChatAckRemote>
{
    public List<Chat2AckRemote> MsgPairs;
    public Boolean IsSecondAck;

    public ChatAckRemote$Builder()
    {
    }

    public ChatAckRemote$Builder(ChatAckRemote message)
    {
        super(message);
        if(message == null)
        {
            return;
        }
        // Copies the list into a new ArrayList so that edits made through the builder do not touch
        // the source message; a null list stays null.
        MsgPairs = message.MsgPairs == null ? null : new ArrayList<>(message.MsgPairs);
        IsSecondAck = message.IsSecondAck;
    }

    public final ChatAckRemote$Builder MsgPairs(List<Chat2AckRemote> value)
    {
        // Wire's checkForNulls rejects a list that contains a null element before the list is
        // stored.
        MsgPairs = checkForNulls(value);
        return this;
    }

    public final ChatAckRemote$Builder IsSecondAck(Boolean value)
    {
        IsSecondAck = value;
        return this;
    }

    @Override
    public final ChatAckRemote build()
    {
        return new ChatAckRemote(this);
    }
}
