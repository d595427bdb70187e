/*
 * Immutable protobuf message carrying six optional scalar fields: string Name (tag 1), int32
 * UserId (tag 2), int32 RequestId (tag 3), bool NoSignature (tag 4), string UniqueId (tag 5) and
 * int32 UserInfo2Version (tag 6). The builder-taking constructor reads all six from
 * RequestUserInfo$Builder and delegates to the positional constructor, whose argument order
 * follows the tag numbers rather than the field declaration order. Equality requires all six
 * fields to match, and the hash folds them in tag order.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestUserInfo extends Message
{

    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_NAME = "";
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final Integer DEFAULT_REQUESTID = Integer.valueOf(0);
    public static final Boolean DEFAULT_NOSIGNATURE = Boolean.valueOf(false);
    public static final String DEFAULT_UNIQUEID = "";
    public static final Integer DEFAULT_USERINFO2VERSION = Integer.valueOf(0);
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String Name;
    @ProtoField(tag = 4, type = Message.Datatype.BOOL)
    public final Boolean NoSignature;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer RequestId;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String UniqueId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer UserId;
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer UserInfo2Version;

    RequestUserInfo(RequestUserInfo$Builder requestuserinfo$builder)
    {
        this(requestuserinfo$builder.Name, requestuserinfo$builder.UserId, requestuserinfo$builder.RequestId, requestuserinfo$builder.NoSignature, requestuserinfo$builder.UniqueId, requestuserinfo$builder.UserInfo2Version);
        setBuilder(requestuserinfo$builder);
    }


    public RequestUserInfo(String s, Integer integer, Integer integer1, Boolean boolean1, String s1, Integer integer2)
    {
        Name = s;
        UserId = integer;
        RequestId = integer1;
        NoSignature = boolean1;
        UniqueId = s1;
        UserInfo2Version = integer2;
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if(obj != this)
        {
            if(!(obj instanceof RequestUserInfo))
            {
                flag = false;
            } else
            {
                RequestUserInfo requestuserinfo = (RequestUserInfo)obj;
                // Comparison stops at the first differing field, checked in tag order.
                if(!equals(Name, requestuserinfo.Name) || !equals(UserId, requestuserinfo.UserId) || !equals(RequestId, requestuserinfo.RequestId) || !equals(NoSignature, requestuserinfo.NoSignature) || !equals(UniqueId, requestuserinfo.UniqueId) || !equals(UserInfo2Version, requestuserinfo.UserInfo2Version))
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
            // Each step multiplies the running value by 37 before the next field is added, and a
            // null field adds 0; with only UserId 1 set, the value runs 0, 37, 1369, 50653,
            // 1874161, and the last field adds 0.
            i = (Name != null ? Name.hashCode() : 0) * 37;
            i = ((UserId != null ? UserId.hashCode() : 0) + i) * 37;
            i = ((RequestId != null ? RequestId.hashCode() : 0) + i) * 37;
            // Boolean.hashCode is 1231 for true and 1237 for false, so NoSignature never
            // contributes 0 once it is set.
            i = ((NoSignature != null ? NoSignature.hashCode() : 0) + i) * 37;
            i = ((UniqueId != null ? UniqueId.hashCode() : 0) + i) * 37;
            i = i + (UserInfo2Version != null ? UserInfo2Version.hashCode() : 0);
            hashCode = i;
        }
        return i;
    }
}
