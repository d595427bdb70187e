/*
 * Immutable protobuf message whose only content is an optional int32 RequestId at tag 1, with
 * equality on that field and a lazily cached hash.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestBuddySimpleInfoList extends Message
{

    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_REQUESTID = Integer.valueOf(0);
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer RequestId;

    /**
     * Builds the message from RequestBuddySimpleInfoList$Builder by reading its RequestId, then
     * registers the builder with the base class.
     */
    private RequestBuddySimpleInfoList(RequestBuddySimpleInfoList$Builder requestbuddysimpleinfolist$builder)
    {
        this(requestbuddysimpleinfolist$builder.RequestId);
        setBuilder(requestbuddysimpleinfolist$builder);
    }


    public RequestBuddySimpleInfoList(Integer integer)
    {
        RequestId = integer;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof RequestBuddySimpleInfoList))
            return false;
        RequestBuddySimpleInfoList requestbuddysimpleinfolist = (RequestBuddySimpleInfoList)obj;
        return equals(RequestId, requestbuddysimpleinfolist.RequestId);
    }

    @Override
    public final int hashCode()
    {
        int i = hashCode;
        if(i == 0)
        {
            // Example: RequestId 9 hashes to 9; null hashes to 0, which leaves the cache empty, so
            // the check reruns each time.
            if(RequestId != null)
                i = RequestId.hashCode();
            else
                i = 0;
            hashCode = i;
        }
        return i;
    }
}
