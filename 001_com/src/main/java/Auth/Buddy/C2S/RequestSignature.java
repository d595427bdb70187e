/*
 * Immutable protobuf message holding a repeated int32 list named UserId at tag 1; equality
 * compares the lists, and the hash is cached after first use.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestSignature extends Message
{

    private static final long serialVersionUID = 0L;
    public static final List<Integer> DEFAULT_USERID = Collections.emptyList();
    @ProtoField(label = Message.Label.REPEATED, tag = 1, type = Message.Datatype.INT32)
    public final List<Integer> UserId;

    /**
     * Reads the builder's UserId list through the public constructor, then registers the builder
     * with the Message base class.
     */
    private RequestSignature(RequestSignature$Builder requestsignature$builder)
    {
        this(requestsignature$builder.UserId);
        setBuilder(requestsignature$builder);
    }


    public RequestSignature(List<Integer> list)
    {
        UserId = immutableCopyOf(list);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof RequestSignature))
            return false;
        RequestSignature requestsignature = (RequestSignature)obj;
        return equals(UserId, requestsignature.UserId);
    }

    @Override
    public final int hashCode()
    {
        int i = hashCode;
        if(i == 0)
        {
            // Null seeds 1, as an empty List does, so ids [1, 2] hash to (31 + 1) * 31 + 2 = 994.
            if(UserId != null)
                i = UserId.hashCode();
            else
                i = 1;
            hashCode = i;
        }
        return i;
    }
}
