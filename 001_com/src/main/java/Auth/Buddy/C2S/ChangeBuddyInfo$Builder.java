/*
 * Mutable staging object for ChangeBuddyInfo: chained setters fill a request id, a buddy id and a
 * nickname, and build() freezes them into the message.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;

import okio.ByteString;

public final class ChangeBuddyInfo$Builder extends Message.Builder<ChangeBuddyInfo>
{
    public ByteString RequestId;
    public Integer BuddyId;
    public String Nickname;

    public ChangeBuddyInfo$Builder()
    {
    }

    public ChangeBuddyInfo$Builder(ChangeBuddyInfo message)
    {
        super(message);
        if(message == null)
        {
            return;
        }
        RequestId = message.RequestId;
        BuddyId = message.BuddyId;
        Nickname = message.Nickname;
    }

    public final ChangeBuddyInfo$Builder RequestId(ByteString value)
    {
        RequestId = value;
        return this;
    }

    public final ChangeBuddyInfo$Builder BuddyId(Integer value)
    {
        BuddyId = value;
        return this;
    }

    public final ChangeBuddyInfo$Builder Nickname(String value)
    {
        Nickname = value;
        return this;
    }

    @Override
    public final ChangeBuddyInfo build()
    {
        // There is no checkRequiredFields call because none of the three fields is REQUIRED, so an
        // empty builder yields a message whose fields are all null.
        return new ChangeBuddyInfo(this);
    }
}
