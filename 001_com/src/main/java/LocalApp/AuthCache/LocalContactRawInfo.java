/*
 * Immutable Wire message wrapping a single required int32 userid (tag 1). Equality and hashing
 * depend on that field alone.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalContactRawInfo extends Message
{

    public static final Integer DEFAULT_USERID = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer userid;

    public LocalContactRawInfo(Integer userid)
    {
        this.userid = userid;
    }

    private LocalContactRawInfo(LocalContactRawInfo$Builder builder)
    {
        this(builder.userid);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        // Also rejects null, since instanceof is false for null.
        if (!(obj instanceof LocalContactRawInfo))
        {
            return false;
        } else
        {
            return equals(userid, ((LocalContactRawInfo) obj).userid);
        }
    }

    @Override
    public final int hashCode()
    {
        // The hash is the userid value itself, so userid 7 gives 7. A userid of 0 or null gives 0,
        // which is the not-yet-cached marker, so that case is recomputed on each call.
        int i = hashCode;
        if (i == 0)
        {
            if (userid != null)
            {
                i = userid.hashCode();
            } else
            {
                i = 0;
            }
            hashCode = i;
        }
        return i;
    }
}
