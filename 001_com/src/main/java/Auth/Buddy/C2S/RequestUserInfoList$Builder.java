/*
 * Mutable builder for RequestUserInfoList with a list of RequestUserInfoSingle entries, a 64-bit
 * RequestId and an int32 FieldType; setters chain, and the copy constructor starts from an
 * existing message before build hands the builder to the message constructor.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class RequestUserInfoList$Builder extends Message.Builder<RequestUserInfoList>
{

    public List<RequestUserInfoSingle> Requests;
    public Long RequestId;
    public Integer FieldType;

    @Override
    public final RequestUserInfoList build()
    {
        return new RequestUserInfoList(this);
    }

    public RequestUserInfoList$Builder()
    {
    }

    public RequestUserInfoList$Builder(RequestUserInfoList requestuserinfolist)
    {
        super(requestuserinfolist);
        if(requestuserinfolist != null)
        {
            // The list is copied into a new ArrayList so later edits stay local to the builder;
            // null stays null.
            Requests = requestuserinfolist.Requests == null ? null : new ArrayList<>(requestuserinfolist.Requests);
            RequestId = requestuserinfolist.RequestId;
            FieldType = requestuserinfolist.FieldType;
        }
    }

    public final RequestUserInfoList$Builder FieldType(Integer integer)
    {
        FieldType = integer;
        return this;
    }

    public final RequestUserInfoList$Builder RequestId(Long long1)
    {
        RequestId = long1;
        return this;
    }

    public final RequestUserInfoList$Builder Requests(List<RequestUserInfoSingle> list)
    {
        // The list is routed through the inherited checkForNulls before it is kept, while the
        // scalar setters store their argument directly.
        Requests = checkForNulls(list);
        return this;
    }
}
