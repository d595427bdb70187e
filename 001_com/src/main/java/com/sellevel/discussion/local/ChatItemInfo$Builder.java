/*
 * Mutable builder that collects the three ChatItemInfo fields through chained setters and turns
 * them into an immutable message in build. The copy constructor seeds it from an existing message,
 * so a caller can change one field and rebuild.
 */
package com.sellevel.discussion.local;

import com.squareup.wire.Message;

import okio.ByteString;

public final class ChatItemInfo$Builder extends Message.Builder<ChatItemInfo>
{
    public String Tag;
    public ByteString content;
    public String SubTag;

    public ChatItemInfo$Builder()
    {
    }

    public ChatItemInfo$Builder(ChatItemInfo message)
    {
        super(message);
        // A null message leaves all three fields null, the same as the no-argument constructor.
        if (message == null)
            return;
        Tag = message.Tag;
        content = message.content;
        SubTag = message.SubTag;
    }

    public final ChatItemInfo$Builder Tag(String Tag)
    {
        this.Tag = Tag;
        return this;
    }

    public final ChatItemInfo$Builder content(ByteString content)
    {
        this.content = content;
        return this;
    }

    public final ChatItemInfo$Builder SubTag(String SubTag)
    {
        this.SubTag = SubTag;
        return this;
    }

    @Override
    public final ChatItemInfo build()
    {
        return new ChatItemInfo(this);
    }
}
