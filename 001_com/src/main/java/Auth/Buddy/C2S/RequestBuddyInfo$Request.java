/*
 * Immutable protobuf message pairing a required int32 UserId (tag 1) with a required int32 Type
 * (tag 2), used as the element type of RequestBuddyInfo.Requests. Equality compares both fields,
 * and the hash is computed once and then cached in the inherited hashCode field.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestBuddyInfo$Request extends Message
{

    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
    public final Integer Type;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer UserId;

    RequestBuddyInfo$Request(RequestBuddyInfo$Request$Builder requestbuddyinfo$request$builder)
    {
        // Java requires the delegating constructor call to come first, so the builder is handed to
        // the base class only after both fields are set.
        this(requestbuddyinfo$request$builder.UserId, requestbuddyinfo$request$builder.Type);
        setBuilder(requestbuddyinfo$request$builder);
    }


    public RequestBuddyInfo$Request(Integer integer, Integer integer1)
    {
        UserId = integer;
        Type = integer1;
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if(obj != this)
        {
            if(!(obj instanceof RequestBuddyInfo$Request))
            {
                flag = false;
            } else
            {
                RequestBuddyInfo$Request requestbuddyinfo$request = (RequestBuddyInfo$Request)obj;
                if(!equals(UserId, requestbuddyinfo$request.UserId) || !equals(Type, requestbuddyinfo$request.Type))
                    flag = false;
            }
        }
        return flag;
    }

    @Override
    public final int hashCode()
    {
        int i = hashCode;
        // Zero marks a hash not yet computed, so a result that is itself zero, as with UserId 0
        // and Type 0, is recomputed on every call.
        if(i == 0)
        {
            int j;
            if(UserId != null)
                j = UserId.hashCode();
            else
                j = 0;
            j *= 37;
            // Example: UserId 5 and Type 2 give 5 * 37 + 2 = 187; a null field contributes 0.
            i = j + (Type != null ? Type.hashCode() : 0);
            hashCode = i;
        }
        return i;
    }
}
