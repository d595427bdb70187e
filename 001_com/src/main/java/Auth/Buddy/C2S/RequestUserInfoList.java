/*
 * Immutable protobuf message grouping a repeated list of RequestUserInfoSingle entries (tag 1)
 * with an int64 RequestId (tag 2) and an int32 FieldType (tag 3). It is produced from
 * RequestUserInfoList$Builder or the positional constructor, compares all three fields for
 * equality and caches its hash.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestUserInfoList extends Message
{

    private static final long serialVersionUID = 0L;
    public static final List<RequestUserInfoSingle> DEFAULT_REQUESTS = Collections.emptyList();
    public static final Long DEFAULT_REQUESTID = Long.valueOf(0L);
    public static final Integer DEFAULT_FIELDTYPE = Integer.valueOf(0);
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer FieldType;
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long RequestId;
    @ProtoField(label = Message.Label.REPEATED, messageType = RequestUserInfoSingle.class, tag = 1)
    public final List<RequestUserInfoSingle> Requests;

    RequestUserInfoList(RequestUserInfoList$Builder requestuserinfolist$builder)
    {
        // Arguments follow the positional constructor's order of list, RequestId, FieldType, not
        // the field declaration order.
        this(requestuserinfolist$builder.Requests, requestuserinfolist$builder.RequestId, requestuserinfolist$builder.FieldType);
        setBuilder(requestuserinfolist$builder);
    }


    public RequestUserInfoList(List<RequestUserInfoSingle> list, Long long1, Integer integer)
    {
        // Only the list passes through immutableCopyOf; the boxed numbers are stored as given.
        Requests = immutableCopyOf(list);
        RequestId = long1;
        FieldType = integer;
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if(obj != this)
        {
            if(!(obj instanceof RequestUserInfoList))
            {
                flag = false;
            } else
            {
                RequestUserInfoList requestuserinfolist = (RequestUserInfoList)obj;
                if(!equals(Requests, requestuserinfolist.Requests) || !equals(RequestId, requestuserinfolist.RequestId) || !equals(FieldType, requestuserinfolist.FieldType))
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
            int j;
            if(Requests != null)
                j = Requests.hashCode();
            else
                j = 1;
            j *= 37;
            // Long.hashCode folds the high and low 32 bits with XOR, so RequestId 3 gives 3; an
            // empty list with RequestId 3 and FieldType 2 yields (37 + 3) * 37 + 2 = 1482.
            j = ((RequestId != null ? RequestId.hashCode() : 0) + j) * 37;
            i = j + (FieldType != null ? FieldType.hashCode() : 0);
            hashCode = i;
        }
        return i;
    }
}
