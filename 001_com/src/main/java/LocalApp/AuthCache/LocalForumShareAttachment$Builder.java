/*
 * Mutable builder for LocalForumShareAttachment. It is filled by chained setters or copied from an
 * existing attachment. build() turns it into an immutable message by passing itself to the
 * message's package-private constructor.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;

public final class LocalForumShareAttachment$Builder extends Message.Builder<LocalForumShareAttachment>
{

    public okio.ByteString info;
    public String metaInfo;
    public String tag;

    public LocalForumShareAttachment$Builder(LocalForumShareAttachment attachment)
    {
        super(attachment);
        if (attachment != null)
        {
            tag = attachment.tag;
            metaInfo = attachment.metaInfo;
            // okio ByteString values are immutable, so the builder shares the source message's
            // instance instead of copying it.
            info = attachment.info;
        }
    }

    /**
     * None of the three fields is marked required, so no required-field check runs before
     * construction.
     */
    @Override
    public final LocalForumShareAttachment build()
    {
        return new LocalForumShareAttachment(this);
    }

    public final LocalForumShareAttachment$Builder info(okio.ByteString info)
    {
        this.info = info;
        return this;
    }

    public final LocalForumShareAttachment$Builder metaInfo(String metaInfo)
    {
        this.metaInfo = metaInfo;
        return this;
    }

    public final LocalForumShareAttachment$Builder tag(String tag)
    {
        this.tag = tag;
        return this;
    }

    public LocalForumShareAttachment$Builder()
    {
    }
}
