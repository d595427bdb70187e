/*
 * Immutable Wire message for a shared link: an optional url string (tag 1) and an optional
 * thumbUrl string (tag 2). Values come from the public constructor or the builder. equals compares
 * both fields, and hashCode caches their combined hash.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalForumShareAttachmentRawUrl extends Message
{

    public static final String DEFAULT_THUMBURL = "";
    public static final String DEFAULT_URL = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String thumbUrl;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String url;

    /**
     * Takes url before thumbUrl, matching tag order rather than the field declaration order.
     */
    public LocalForumShareAttachmentRawUrl(String url, String thumbUrl)
    {
        this.url = url;
        this.thumbUrl = thumbUrl;
    }

    LocalForumShareAttachmentRawUrl(LocalForumShareAttachmentRawUrl$Builder builder)
    {
        this(builder.url, builder.thumbUrl);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if (obj != this)
        {
            if (obj instanceof LocalForumShareAttachmentRawUrl)
            {
                obj = (LocalForumShareAttachmentRawUrl)obj;
                if (!equals(url, ((LocalForumShareAttachmentRawUrl) (obj)).url) || !equals(thumbUrl, ((LocalForumShareAttachmentRawUrl) (obj)).thumbUrl))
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
        // Zero means not yet computed. The result is the url hash times 37 plus the thumbUrl hash,
        // with nulls as 0. Example: url "a" and thumbUrl "b" give 3589 + 98 = 3687, and swapping
        // them gives 98*37 + 97 = 3723.
        int i = hashCode;
        if (i == 0)
        {
            int j = 0;
            if (url != null)
            {
                j = url.hashCode();
            }
            int k = j * 37;
            int l = 0;
            if (thumbUrl != null)
            {
                l = thumbUrl.hashCode();
            }
            i = k + l;
            hashCode = i;
        }
        return i;
    }

}
