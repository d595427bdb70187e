/*
 * Immutable protobuf message with an optional bytes RequestId (tag 1) and a repeated int32 UserId
 * list (tag 2), created from RequestUnbanUser$Builder or directly. Both fields decide equality,
 * and the combined hash is cached in the inherited hashCode field.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestUnbanUser extends Message
{

    private static final long serialVersionUID = 0L;
    public static final okio.ByteString DEFAULT_REQUESTID = okio.ByteString.EMPTY;
    public static final List<Integer> DEFAULT_USERID = Collections.emptyList();
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final okio.ByteString RequestId;
    @ProtoField(label = Message.Label.REPEATED, tag = 2, type = Message.Datatype.INT32)
    public final List<Integer> UserId;

    RequestUnbanUser(RequestUnbanUser$Builder requestunbanuser$builder)
    {
        this(requestunbanuser$builder.RequestId, requestunbanuser$builder.UserId);
        setBuilder(requestunbanuser$builder);
    }


    public RequestUnbanUser(okio.ByteString bytestring, List<Integer> list)
    {
        RequestId = bytestring;
        // Only the list goes through immutableCopyOf; the ByteString reference is stored as given.
        UserId = immutableCopyOf(list);
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if(obj != this)
        {
            if(!(obj instanceof RequestUnbanUser))
            {
                flag = false;
            } else
            {
                RequestUnbanUser requestunbanuser = (RequestUnbanUser)obj;
                if(!equals(RequestId, requestunbanuser.RequestId) || !equals(UserId, requestunbanuser.UserId))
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
            // A null RequestId counts as 0, so the hash is then just the list part.
            i = (RequestId != null ? RequestId.hashCode() : 0) * 37;
            // A null list adds 1, like an empty one; for a null RequestId and ids [5], the result
            // is 0 + (31 + 5) = 36.
            i = (UserId != null ? UserId.hashCode() : 1) + i;
            hashCode = i;
        }
        return i;
    }
}
