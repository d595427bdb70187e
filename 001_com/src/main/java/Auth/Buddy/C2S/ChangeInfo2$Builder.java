/*
 * Builder for ChangeInfo2 holding two byte fields, an icon list and extra info. Setters chain, and
 * build() creates the message without checks because neither field is required.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;

import okio.ByteString;

public final class ChangeInfo2$Builder extends Message.Builder<ChangeInfo2>
{
    public ByteString IconList;
    public ByteString ExtraInfo;

    public ChangeInfo2$Builder()
    {
    }

    /**
     * Starts from the two fields of an existing message; a null message leaves both fields null.
     */
    public ChangeInfo2$Builder(ChangeInfo2 message)
    {
        super(message);
        if(message == null)
        {
            return;
        }
        IconList = message.IconList;
        ExtraInfo = message.ExtraInfo;
    }

    public final ChangeInfo2$Builder IconList(ByteString value)
    {
        IconList = value;
        return this;
    }

    public final ChangeInfo2$Builder ExtraInfo(ByteString value)
    {
        ExtraInfo = value;
        return this;
    }

    @Override
    public final ChangeInfo2 build()
    {
        return new ChangeInfo2(this);
    }
}
