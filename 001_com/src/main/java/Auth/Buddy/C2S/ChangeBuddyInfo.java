/*
 * Immutable Wire message carrying an opaque byte request id, a buddy id and a nickname, all
 * optional and null when unset. Equality compares every field null-safely, and the hash folds the
 * fields in tag order.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class ChangeBuddyInfo extends Message
{
    private static final long serialVersionUID = 0L;
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final Integer DEFAULT_BUDDYID = 0;
    public static final String DEFAULT_NICKNAME = "";

    @ProtoField(tag=1, type=Message.Datatype.BYTES)
    public final ByteString RequestId;

    @ProtoField(tag=2, type=Message.Datatype.INT32)
    public final Integer BuddyId;

    @ProtoField(tag=3, type=Message.Datatype.STRING)
    public final String Nickname;

    public ChangeBuddyInfo(ByteString RequestId, Integer BuddyId, String Nickname)
    {
        this.RequestId = RequestId;
        this.BuddyId = BuddyId;
        this.Nickname = Nickname;
    }

    /**
     * Reads the builder's fields into the public constructor, then lets Wire keep the builder's
     * unknown fields.
     */
    ChangeBuddyInfo(ChangeBuddyInfo$Builder builder)
    {
        this(builder.RequestId, builder.BuddyId, builder.Nickname);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object o)
    {
        if(o == this)
        {
            return true;
        }
        if(!(o instanceof ChangeBuddyInfo))
        {
            return false;
        }
        ChangeBuddyInfo other = (ChangeBuddyInfo) o;
        return equals(RequestId, other.RequestId) && equals(BuddyId, other.BuddyId) && equals(Nickname, other.Nickname);
    }

    @Override
    public final int hashCode()
    {
        // The hash starts from RequestId and multiplies by 37 before adding each later field, so
        // the position of a value matters and a null field adds 0. Example: only BuddyId 3 gives
        // 0*37+3 = 3, then 3*37+0 = 111.
        int result = hashCode;
        if(result == 0)
        {
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (BuddyId != null ? BuddyId.hashCode() : 0);
            result = result * 37 + (Nickname != null ? Nickname.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
