/*
 * Immutable protobuf message pairing an optional string Tag (tag 1) with a required int32 UserId
 * (tag 2). The builder-taking constructor copies both fields from RequestOneBuddyMemData$Builder,
 * equals compares both, and the hash is computed once and cached.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestOneBuddyMemData extends Message
{

    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_TAG = "";
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String Tag;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
    public final Integer UserId;

    RequestOneBuddyMemData(RequestOneBuddyMemData$Builder requestonebuddymemdata$builder)
    {
        this(requestonebuddymemdata$builder.Tag, requestonebuddymemdata$builder.UserId);
        setBuilder(requestonebuddymemdata$builder);
    }


    public RequestOneBuddyMemData(String s, Integer integer)
    {
        Tag = s;
        UserId = integer;
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if(obj != this)
        {
            if(!(obj instanceof RequestOneBuddyMemData))
            {
                flag = false;
            } else
            {
                RequestOneBuddyMemData requestonebuddymemdata = (RequestOneBuddyMemData)obj;
                // Tag is compared first, so UserId is examined only when the Tag values match.
                if(!equals(Tag, requestonebuddymemdata.Tag) || !equals(UserId, requestonebuddymemdata.UserId))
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
            // Tag's share is multiplied by 37 before UserId is added, so swapping values between
            // fields changes the hash.
            if(Tag != null)
                j = Tag.hashCode();
            else
                j = 0;
            j *= 37;
            // Example: a null Tag contributes 0, so UserId 4 gives 0 * 37 + 4 = 4.
            i = (UserId != null ? UserId.hashCode() : 0) + j;
            hashCode = i;
        }
        return i;
    }
}
