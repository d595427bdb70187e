/*
 * Immutable Wire message bundling optional user-profile changes: five nested messages on tags 1,
 * 2, 3, 4 and 6, and two strings on tags 5 and 7. A null field is left out when Wire encodes the
 * message, so one message can carry any subset of changes. Equality and hashing cover all seven
 * fields in tag order.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangeUserInfo extends Message
{
    private static final long serialVersionUID = 0L;
    /**
     * Defaults exist only for the two string fields; the nested message fields have no default
     * constant and stay null when unset.
     */
    public static final String DEFAULT_NEWUNIQUEID = "";
    public static final String DEFAULT_REQUESTID = "";

    /**
     * No type is given, so Wire treats the field as an embedded message of the field's declared
     * class.
     */
    @ProtoField(tag=1)
    public final ChangeSignature NewSignature;

    @ProtoField(tag=2)
    public final ChangeOnlineStatus NewStatus;

    @ProtoField(tag=3)
    public final ChangeInfo NewInfo;

    @ProtoField(tag=4)
    public final ChangeInfoEx NewInfoEx;

    @ProtoField(tag=5, type=Message.Datatype.STRING)
    public final String NewUniqueId;

    @ProtoField(tag=6)
    public final ChangeInfo2 NewInfo2;

    @ProtoField(tag=7, type=Message.Datatype.STRING)
    public final String RequestId;

    public ChangeUserInfo(ChangeSignature NewSignature, ChangeOnlineStatus NewStatus, ChangeInfo NewInfo, ChangeInfoEx NewInfoEx, String NewUniqueId, ChangeInfo2 NewInfo2, String RequestId)
    {
        this.NewSignature = NewSignature;
        this.NewStatus = NewStatus;
        this.NewInfo = NewInfo;
        this.NewInfoEx = NewInfoEx;
        this.NewUniqueId = NewUniqueId;
        this.NewInfo2 = NewInfo2;
        this.RequestId = RequestId;
    }

    /**
     * Passes all seven builder fields in constructor order, then gives Wire the builder so that
     * its unknown fields are kept.
     */
    ChangeUserInfo(ChangeUserInfo$Builder builder)
    {
        this(builder.NewSignature, builder.NewStatus, builder.NewInfo, builder.NewInfoEx, builder.NewUniqueId, builder.NewInfo2, builder.RequestId);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object o)
    {
        if(o == this)
        {
            return true;
        }
        if(!(o instanceof ChangeUserInfo))
        {
            return false;
        }
        ChangeUserInfo other = (ChangeUserInfo) o;
        return equals(NewSignature, other.NewSignature) && equals(NewStatus, other.NewStatus) && equals(NewInfo, other.NewInfo) && equals(NewInfoEx, other.NewInfoEx) && equals(NewUniqueId, other.NewUniqueId) && equals(NewInfo2, other.NewInfo2) && equals(RequestId, other.RequestId);
    }

    @Override
    public final int hashCode()
    {
        // Seven fields are folded with factor 37, and each null adds 0. Example: NewSignature
        // hashing to 1 with all else null gives 37^6 = 2565726409, which wraps in int arithmetic
        // to -1729240887.
        int result = hashCode;
        if(result == 0)
        {
            result = NewSignature != null ? NewSignature.hashCode() : 0;
            result = result * 37 + (NewStatus != null ? NewStatus.hashCode() : 0);
            result = result * 37 + (NewInfo != null ? NewInfo.hashCode() : 0);
            result = result * 37 + (NewInfoEx != null ? NewInfoEx.hashCode() : 0);
            result = result * 37 + (NewUniqueId != null ? NewUniqueId.hashCode() : 0);
            result = result * 37 + (NewInfo2 != null ? NewInfo2.hashCode() : 0);
            result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
