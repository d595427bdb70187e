/*
 * Immutable Wire message made of two optional byte-string fields on tags 1 and 2, each null when
 * unset, with an empty ByteString as its default. ChangeUserInfo nests it as NewInfo2. Equality
 * and hashing use both fields.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class ChangeInfo2 extends Message
{
    private static final long serialVersionUID = 0L;
    public static final ByteString DEFAULT_ICONLIST = ByteString.EMPTY;
    public static final ByteString DEFAULT_EXTRAINFO = ByteString.EMPTY;

    @ProtoField(tag=1, type=Message.Datatype.BYTES)
    public final ByteString IconList;

    @ProtoField(tag=2, type=Message.Datatype.BYTES)
    public final ByteString ExtraInfo;

    public ChangeInfo2(ByteString IconList, ByteString ExtraInfo)
    {
        this.IconList = IconList;
        this.ExtraInfo = ExtraInfo;
    }

    ChangeInfo2(ChangeInfo2$Builder builder)
    {
        this(builder.IconList, builder.ExtraInfo);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object o)
    {
        if(o == this)
        {
            return true;
        }
        if(!(o instanceof ChangeInfo2))
        {
            return false;
        }
        ChangeInfo2 other = (ChangeInfo2) o;
        return equals(IconList, other.IconList) && equals(ExtraInfo, other.ExtraInfo);
    }

    @Override
    public final int hashCode()
    {
        int result = hashCode;
        if(result == 0)
        {
            // A null IconList contributes 0 before the *37 step, so a message that has only
            // ExtraInfo hashes to ExtraInfo's own hash.
            result = IconList != null ? IconList.hashCode() : 0;
            result = result * 37 + (ExtraInfo != null ? ExtraInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
