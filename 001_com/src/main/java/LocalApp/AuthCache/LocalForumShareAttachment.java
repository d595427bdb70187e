/*
 * Immutable Wire message for a forum share attachment: an optional tag string (tag 1), an optional
 * metaInfo string (tag 2) and optional raw bytes in info (tag 3). The static initializer fills
 * DEFAULT_INFO. equals compares all three fields, and hashCode caches their combined hash.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalForumShareAttachment extends Message
{

    public static final String DEFAULT_METAINFO = "";
    public static final okio.ByteString DEFAULT_INFO;
    public static final String DEFAULT_TAG = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(type = Message.Datatype.BYTES, tag = 3)
    public final okio.ByteString info;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String metaInfo;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String tag;

    /**
     * Parameter order follows the tag numbers, which is the reverse of the field declaration
     * order.
     */
    public LocalForumShareAttachment(String tag, String metaInfo, okio.ByteString info)
    {
        this.tag = tag;
        this.metaInfo = metaInfo;
        this.info = info;
    }

    LocalForumShareAttachment(LocalForumShareAttachment$Builder builder)
    {
        this(builder.tag, builder.metaInfo, builder.info);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if (obj != this)
        {
            if (obj instanceof LocalForumShareAttachment)
            {
                obj = (LocalForumShareAttachment)obj;
                if (!equals(tag, ((LocalForumShareAttachment) (obj)).tag) || !equals(metaInfo, ((LocalForumShareAttachment) (obj)).metaInfo) || !equals(info, ((LocalForumShareAttachment) (obj)).info))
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
        // A cached 0 triggers a fresh computation. The total is (tag*37 + metaInfo)*37 + info,
        // with nulls counting as 0. Example: tag "a" with the others null gives 97*37*37 = 132793.
        int i = hashCode;
        if (i == 0)
        {
            int j = 0;
            if (tag != null)
            {
                j = tag.hashCode();
            }
            int k = j * 37;
            int l = 0;
            if (metaInfo != null)
            {
                l = metaInfo.hashCode();
            }
            i = k + l;
            int i1 = i * 37;
            i = 0;
            if (info != null)
            {
                i = info.hashCode();
            }
            i = i1 + i;
            hashCode = i;
        }
        return i;
    }

    /**
     * Runs at class load, so DEFAULT_INFO holds okio's shared empty ByteString before any instance
     * exists.
     */
    static 
    {
        DEFAULT_INFO = okio.ByteString.EMPTY;
    }
}
