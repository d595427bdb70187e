/*
 * Immutable protobuf message naming one user by a required int32 UserId (tag 1) with an optional
 * int32 Version (tag 2), used as the element type of RequestUserInfoList.Requests. Equality
 * compares both fields, and the hash is cached once computed.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestUserInfoSingle extends Message
{

    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final Integer DEFAULT_VERSION = Integer.valueOf(0);
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer UserId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer Version;

    RequestUserInfoSingle(RequestUserInfoSingle$Builder requestuserinfosingle$builder)
    {
        // Java requires the delegating constructor call to come first, so setBuilder runs only
        // once both fields are assigned.
        this(requestuserinfosingle$builder.UserId, requestuserinfosingle$builder.Version);
        setBuilder(requestuserinfosingle$builder);
    }


    public RequestUserInfoSingle(Integer integer, Integer integer1)
    {
        UserId = integer;
        Version = integer1;
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if(obj != this)
        {
            if(!(obj instanceof RequestUserInfoSingle))
            {
                flag = false;
            } else
            {
                RequestUserInfoSingle requestuserinfosingle = (RequestUserInfoSingle)obj;
                if(!equals(UserId, requestuserinfosingle.UserId) || !equals(Version, requestuserinfosingle.Version))
                    flag = false;
            }
        }
        return flag;
    }

    @Override
    public final int hashCode()
    {
        int i = hashCode;
        // A zero cache means not yet computed, so UserId 0 with Version 0 or null is rehashed on
        // each call.
        if(i == 0)
        {
            int j;
            if(UserId != null)
                j = UserId.hashCode();
            else
                j = 0;
            j *= 37;
            // Example: UserId 10 and Version 3 give 10 * 37 + 3 = 373; a null Version adds 0.
            i = (Version != null ? Version.hashCode() : 0) + j;
            hashCode = i;
        }
        return i;
    }
}
