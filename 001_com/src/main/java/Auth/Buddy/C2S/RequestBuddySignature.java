/*
 * Immutable protobuf message holding a single int32 Version at tag 1, labelled required; equality
 * rests on Version alone, and the hash is cached after it is first computed.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestBuddySignature extends Message
{

    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_VERSION = Integer.valueOf(0);
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer Version;

    private RequestBuddySignature(RequestBuddySignature$Builder requestbuddysignature$builder)
    {
        // Field assignment goes through the public constructor first, as Java requires, and only
        // then is the builder handed to the Message base class.
        this(requestbuddysignature$builder.Version);
        setBuilder(requestbuddysignature$builder);
    }


    public RequestBuddySignature(Integer integer)
    {
        Version = integer;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof RequestBuddySignature))
            return false;
        RequestBuddySignature requestbuddysignature = (RequestBuddySignature)obj;
        return equals(Version, requestbuddysignature.Version);
    }

    @Override
    public final int hashCode()
    {
        // A cached value of 0 counts as not yet computed, so Version 0 or null is hashed again on
        // every call.
        int i = hashCode;
        if(i == 0)
        {
            if(Version != null)
                i = Version.hashCode();
            else
                i = 0;
            hashCode = i;
        }
        return i;
    }
}
