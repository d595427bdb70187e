/*
 * Immutable protobuf message carrying a repeated int32 UserIds list at tag 1; two messages are
 * equal when the inherited equals helper finds their lists equal, and the hash is cached.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestLocationParam extends Message
{

    private static final long serialVersionUID = 0L;
    public static final List<Integer> DEFAULT_USERIDS = Collections.emptyList();
    @ProtoField(label = Message.Label.REPEATED, tag = 1, type = Message.Datatype.INT32)
    public final List<Integer> UserIds;

    private RequestLocationParam(RequestLocationParam$Builder requestlocationparam$builder)
    {
        this(requestlocationparam$builder.UserIds);
        setBuilder(requestlocationparam$builder);
    }


    public RequestLocationParam(List<Integer> list)
    {
        // The list goes through the inherited immutableCopyOf instead of being stored as passed.
        UserIds = immutableCopyOf(list);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof RequestLocationParam))
            return false;
        RequestLocationParam requestlocationparam = (RequestLocationParam)obj;
        return equals(UserIds, requestlocationparam.UserIds);
    }

    @Override
    public final int hashCode()
    {
        int i = hashCode;
        if(i == 0)
        {
            // Null seeds 1, matching List.hashCode of an empty list; a list [3] hashes to 31 + 3 =
            // 34.
            if(UserIds != null)
                i = UserIds.hashCode();
            else
                i = 1;
            hashCode = i;
        }
        return i;
    }
}
