/*
 * Collects a format string and a byte payload for a MultiFormatChatItem, either set one at a time
 * through chained setters or copied from an existing item. build then turns them into an immutable
 * message.
 */
package Auth.Buddy.Common;

import com.squareup.wire.Message;

import okio.ByteString;

public final class MultiFormatChatItem$Builder extends Message.Builder<MultiFormatChatItem>
{
    public ByteString Content;
    public String Format;

    public MultiFormatChatItem$Builder()
    {
    }

    public MultiFormatChatItem$Builder(MultiFormatChatItem item)
    {
        super(item);
        // A null item leaves both fields null, the same as the no-argument constructor.
        if (item != null)
        {
            this.Format = item.Format;
            this.Content = item.Content;
        }
    }

    public final MultiFormatChatItem$Builder Content(ByteString content)
    {
        this.Content = content;
        return this;
    }

    public final MultiFormatChatItem$Builder Format(String format)
    {
        this.Format = format;
        return this;
    }

    @Override
    public final MultiFormatChatItem build()
    {
        // Content is marked required on the message, so the Wire required-field check fails here
        // when Content was never set.
        checkRequiredFields();
        return new MultiFormatChatItem(this);
    }
}
