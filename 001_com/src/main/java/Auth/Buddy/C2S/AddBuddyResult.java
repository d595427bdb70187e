/*
 * Immutable Wire protobuf message carrying a user id, an action code, a FromType, a request id as
 * raw bytes and a sub-type; AddBuddyResult$Builder fills it, and Wire encodes each field by the
 * tag on its annotation. Equality and hashing cover all five fields, so two results holding the
 * same values compare equal.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class AddBuddyResult extends Message
{
    private static final long serialVersionUID = 0L;
    /**
     * A field left unset stays null; these constants are the values to read in that case, and the
     * constructor does not put them in.
     */
    public static final Integer DEFAULT_USERID = 0;
    public static final Integer DEFAULT_ACTION = 0;
    public static final FromType DEFAULT_TYPE = FromType.MobileImport;
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final Integer DEFAULT_SUBTYPE = 0;

    @ProtoField(tag=1, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
    public final Integer UserId;

    @ProtoField(tag=2, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
    public final Integer Action;

    @ProtoField(tag=3, type=Message.Datatype.ENUM)
    public final FromType Type;

    @ProtoField(tag=4, type=Message.Datatype.BYTES)
    public final ByteString RequestId;

    @ProtoField(tag=5, type=Message.Datatype.INT32)
    public final Integer SubType;

    public AddBuddyResult(Integer UserId, Integer Action, FromType Type, ByteString RequestId, Integer SubType)
    {
        this.UserId = UserId;
        this.Action = Action;
        this.Type = Type;
        this.RequestId = RequestId;
        this.SubType = SubType;
    }

    /**
     * Passes the builder's fields to the public constructor, then hands the builder to Wire so
     * that unknown fields the builder collected carry over to the message.
     */
    AddBuddyResult(AddBuddyResult$Builder builder)
    {
        this(builder.UserId, builder.Action, builder.Type, builder.RequestId, builder.SubType);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object o)
    {
        if(o == this)
        {
            return true;
        }
        if(!(o instanceof AddBuddyResult))
        {
            return false;
        }
        AddBuddyResult other = (AddBuddyResult) o;
        return equals(UserId, other.UserId) && equals(Action, other.Action) && equals(Type, other.Type) && equals(RequestId, other.RequestId) && equals(SubType, other.SubType);
    }

    @Override
    public final int hashCode()
    {
        // hashCode is Wire's cached field, and 0 means not yet computed. Example: UserId 5, Action
        // 1 and the rest null give 5*37+1 = 186, then 6882, 254634 and 9421458, which is stored
        // for later calls.
        int result = hashCode;
        if(result == 0)
        {
            result = UserId != null ? UserId.hashCode() : 0;
            result = result * 37 + (Action != null ? Action.hashCode() : 0);
            result = result * 37 + (Type != null ? Type.hashCode() : 0);
            result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
            result = result * 37 + (SubType != null ? SubType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
