/*
 * Immutable Wire message with two required strings, Md5 (tag 1) and ThumbURL (tag 2), used as the
 * nested Draw payload of LocalDrawInfo. Both fields take part in equals and in the cached
 * hashCode.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalDrawRawInfo extends Message
{

    public static final String DEFAULT_MD5 = "";
    public static final String DEFAULT_THUMBURL = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
    public final String Md5;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String ThumbURL;

    /**
     * Argument order matches tag order: md5 first, then thumbUrl.
     */
    public LocalDrawRawInfo(String md5, String thumbUrl)
    {
        Md5 = md5;
        ThumbURL = thumbUrl;
    }

    LocalDrawRawInfo(LocalDrawRawInfo$Builder builder)
    {
        this(builder.Md5, builder.ThumbURL);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if (obj != this)
        {
            if (obj instanceof LocalDrawRawInfo)
            {
                obj = (LocalDrawRawInfo)obj;
                if (!equals(Md5, ((LocalDrawRawInfo) (obj)).Md5) || !equals(ThumbURL, ((LocalDrawRawInfo) (obj)).ThumbURL))
                {
                    return false;
                }
            } else
            {
                return false;
            }
        }
        return flag;
    }

    @Override
    public final int hashCode()
    {
        // Zero means not cached yet. The result is the Md5 hash times 37 plus the ThumbURL hash,
        // with nulls counting as 0. Example: Md5 "a" (97) and ThumbURL "b" (98) give 3589 + 98 =
        // 3687.
        int i = hashCode;
        if (i == 0)
        {
            int j = 0;
            if (Md5 != null)
            {
                j = Md5.hashCode();
            }
            int k = j * 37;
            int l = 0;
            if (ThumbURL != null)
            {
                l = ThumbURL.hashCode();
            }
            i = k + l;
            hashCode = i;
        }
        return i;
    }

}
