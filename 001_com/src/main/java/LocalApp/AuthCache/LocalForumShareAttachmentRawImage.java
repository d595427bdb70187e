/*
 * Immutable Wire message holding one optional filename string (tag 1). equals and the cached
 * hashCode depend only on that field.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalForumShareAttachmentRawImage extends Message
{

    public static final String DEFAULT_FILENAME = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String filename;

    public LocalForumShareAttachmentRawImage(String filename)
    {
        this.filename = filename;
    }

    private LocalForumShareAttachmentRawImage(LocalForumShareAttachmentRawImage$Builder builder)
    {
        this(builder.filename);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        // Null fails instanceof, so it returns false here.
        if (!(obj instanceof LocalForumShareAttachmentRawImage))
        {
            return false;
        } else
        {
            return equals(filename, ((LocalForumShareAttachmentRawImage) obj).filename);
        }
    }

    @Override
    public final int hashCode()
    {
        // The hash is the filename's own String hash, so "a" gives 97. A null filename yields 0,
        // the uncached marker, so that case is recomputed on each call.
        int i = hashCode;
        if (i == 0)
        {
            if (filename != null)
            {
                i = filename.hashCode();
            } else
            {
                i = 0;
            }
            hashCode = i;
        }
        return i;
    }

}
