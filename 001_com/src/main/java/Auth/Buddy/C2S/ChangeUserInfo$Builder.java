/*
 * Assembles a ChangeUserInfo from up to seven optional parts: nested messages for signature,
 * online status, info, extended info and info2, plus a unique id string and a request id string.
 * Each setter stores its argument and returns the builder, so callers set only the parts they
 * change and chain the calls. build() then copies the parts into the immutable message.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;

public final class ChangeUserInfo$Builder extends Message.Builder<ChangeUserInfo>
{
    public ChangeSignature NewSignature;
    public ChangeOnlineStatus NewStatus;
    public ChangeInfo NewInfo;
    public ChangeInfoEx NewInfoEx;
    public String NewUniqueId;
    public ChangeInfo2 NewInfo2;
    public String RequestId;

    public ChangeUserInfo$Builder()
    {
    }

    /**
     * Copies the references of an existing message's parts, so nested messages are shared rather
     * than cloned; a null message leaves every part null.
     */
    public ChangeUserInfo$Builder(ChangeUserInfo message)
    {
        super(message);
        if(message == null)
        {
            return;
        }
        NewSignature = message.NewSignature;
        NewStatus = message.NewStatus;
        NewInfo = message.NewInfo;
        NewInfoEx = message.NewInfoEx;
        NewUniqueId = message.NewUniqueId;
        NewInfo2 = message.NewInfo2;
        RequestId = message.RequestId;
    }

    public final ChangeUserInfo$Builder NewSignature(ChangeSignature value)
    {
        NewSignature = value;
        return this;
    }

    public final ChangeUserInfo$Builder NewStatus(ChangeOnlineStatus value)
    {
        NewStatus = value;
        return this;
    }

    public final ChangeUserInfo$Builder NewInfo(ChangeInfo value)
    {
        NewInfo = value;
        return this;
    }

    public final ChangeUserInfo$Builder NewInfoEx(ChangeInfoEx value)
    {
        NewInfoEx = value;
        return this;
    }

    public final ChangeUserInfo$Builder NewUniqueId(String value)
    {
        NewUniqueId = value;
        return this;
    }

    public final ChangeUserInfo$Builder NewInfo2(ChangeInfo2 value)
    {
        NewInfo2 = value;
        return this;
    }

    public final ChangeUserInfo$Builder RequestId(String value)
    {
        RequestId = value;
        return this;
    }

    @Override
    public final ChangeUserInfo build()
    {
        // No required-field check is made because every field is optional, so building with
        // nothing set yields a message whose seven fields are all null.
        return new ChangeUserInfo(this);
    }
}
