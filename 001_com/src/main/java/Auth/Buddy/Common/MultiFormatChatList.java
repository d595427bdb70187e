/*
 * Wraps a repeated list of MultiFormatChatItem messages (tag 1) as one immutable Wire message.
 * Equality and hashing depend on the list alone, and the hash is computed once and then cached.
 */
package Auth.Buddy.Common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MultiFormatChatList extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<MultiFormatChatItem> DEFAULT_CHATITEMS = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MultiFormatChatItem.class)
    public final List<MultiFormatChatItem> ChatItems;

    public MultiFormatChatList(List<MultiFormatChatItem> chatItems)
    {
        // The list is passed through immutableCopyOf rather than stored directly.
        this.ChatItems = immutableCopyOf(chatItems);
    }

    private MultiFormatChatList(MultiFormatChatList$Builder builder)
    {
        this(builder.ChatItems);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof MultiFormatChatList))
            return false;
        return equals(this.ChatItems, ((MultiFormatChatList)other).ChatItems);
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        if (i == 0)
        {
            // A null list hashes to 1. The List contract also gives an empty list the hash 1, so
            // null and empty lists hash alike, although equals may still tell them apart.
            i = this.ChatItems != null ? this.ChatItems.hashCode() : 1;
            this.hashCode = i;
        }
        return i;
    }
}
