/*
 * Immutable protobuf message carrying a repeated list of RequestBuddyInfo$Request entries (tag 1)
 * and an optional int32 RequestId (tag 2), normally assembled by RequestBuddyInfo$Builder. Both
 * fields take part in equals, and the hash is cached after first use.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestBuddyInfo extends Message
{

    private static final long serialVersionUID = 0L;
    public static final List<RequestBuddyInfo$Request> DEFAULT_REQUESTS = Collections.emptyList();
    public static final Integer DEFAULT_REQUESTID = Integer.valueOf(0);
    @ProtoField(label = Message.Label.REPEATED, messageType = RequestBuddyInfo$Request.class, tag = 1)
    public final List<RequestBuddyInfo$Request> Requests;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer RequestId;

    RequestBuddyInfo(RequestBuddyInfo$Builder requestbuddyinfo$builder)
    {
        this(requestbuddyinfo$builder.Requests, requestbuddyinfo$builder.RequestId);
        setBuilder(requestbuddyinfo$builder);
    }


    public RequestBuddyInfo(List<RequestBuddyInfo$Request> list, Integer integer)
    {
        // The list is passed through the inherited immutableCopyOf instead of being stored as
        // given, while RequestId is kept as is.
        Requests = immutableCopyOf(list);
        RequestId = integer;
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if(obj != this)
        {
            if(!(obj instanceof RequestBuddyInfo))
            {
                flag = false;
            } else
            {
                RequestBuddyInfo requestbuddyinfo = (RequestBuddyInfo)obj;
                if(!equals(Requests, requestbuddyinfo.Requests) || !equals(RequestId, requestbuddyinfo.RequestId))
                    flag = false;
            }
        }
        return flag;
    }

    @Override
    public final int hashCode()
    {
        int i = hashCode;
        if(i == 0)
        {
            // A null list seeds 1, the same value Java's List.hashCode gives an empty list, so
            // null and empty hash alike.
            if(Requests != null)
                i = Requests.hashCode();
            else
                i = 1;
            i *= 37;
            // Example: an empty list and RequestId 7 give 1 * 37 + 7 = 44.
            i = (RequestId != null ? RequestId.hashCode() : 0) + i;
            hashCode = i;
        }
        return i;
    }
}
