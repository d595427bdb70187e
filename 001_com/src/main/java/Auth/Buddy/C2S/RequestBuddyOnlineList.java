/*
 * Immutable protobuf message holding only an optional int32 RequestId at tag 1; two instances are
 * equal when their RequestId values match, and the hash is cached.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestBuddyOnlineList extends Message
{

    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_REQUESTID = Integer.valueOf(0);
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer RequestId;

    private RequestBuddyOnlineList(RequestBuddyOnlineList$Builder requestbuddyonlinelist$builder)
    {
        // Java requires the delegating constructor call first, so the builder reaches the base
        // class only after RequestId is set.
        this(requestbuddyonlinelist$builder.RequestId);
        setBuilder(requestbuddyonlinelist$builder);
    }


    public RequestBuddyOnlineList(Integer integer)
    {
        RequestId = integer;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof RequestBuddyOnlineList))
            return false;
        RequestBuddyOnlineList requestbuddyonlinelist = (RequestBuddyOnlineList)obj;
        return equals(RequestId, requestbuddyonlinelist.RequestId);
    }

    @Override
    public final int hashCode()
    {
        int i = hashCode;
        if(i == 0)
        {
            // The hash is simply RequestId's value, for example 42 for RequestId 42, or 0 when it
            // is null.
            if(RequestId != null)
                i = RequestId.hashCode();
            else
                i = 0;
            hashCode = i;
        }
        return i;
    }
}
