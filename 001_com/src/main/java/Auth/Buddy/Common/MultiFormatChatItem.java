/*
 * Defines an immutable Wire protobuf message that pairs an optional format string (tag 1) with a
 * required byte payload (tag 2). Instances come either from the public constructor or from
 * MultiFormatChatItem$Builder, whose values are copied in and which is recorded through
 * setBuilder. Equality compares both fields by value.
 */
package Auth.Buddy.Common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class MultiFormatChatItem extends Message {

    public static final String DEFAULT_FORMAT = "";

    private static final long serialVersionUID = 0L;

    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String Format;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString Content;

    public MultiFormatChatItem(String format, ByteString content)
    {
        this.Format = format;
        this.Content = content;
    }

    /**
     * Package-private, so that only code in this package, such as the builder, can create an item
     * from a builder.
     */
    MultiFormatChatItem(MultiFormatChatItem$Builder builder)
    {
        this(builder.Format, builder.Content);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof MultiFormatChatItem))
            return false;
        MultiFormatChatItem item = (MultiFormatChatItem)other;
        return equals(this.Format, item.Format) && equals(this.Content, item.Content);
    }

    @Override
    public final int hashCode()
    {
        // The hash is cached in the inherited hashCode field, and zero means it has not been
        // computed yet; a result that really is zero is therefore recomputed on every call.
        int i = this.hashCode;
        if (i == 0)
        {
            // Null fields count as 0. For example, a null Format and a Content hash of h give
            // 0*37+h = h.
            i = (this.Format != null ? this.Format.hashCode() : 0) * 37
                    + (this.Content != null ? this.Content.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
