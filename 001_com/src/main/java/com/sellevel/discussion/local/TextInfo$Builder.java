/*
 * Mutable builder for TextInfo that holds the required content string and a list of MessageTag
 * entries.
 */
package com.sellevel.discussion.local;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class TextInfo$Builder extends Message.Builder<TextInfo>
{
    public String Content;
    public List<MessageTag> Tags;

    public TextInfo$Builder()
    {
    }

    public TextInfo$Builder(TextInfo message)
    {
        super(message);
        if (message == null)
            return;
        Content = message.Content;
        // The tag list is copied into a new ArrayList, so edits through this builder do not reach
        // the source message.
        Tags = message.Tags == null ? null : new ArrayList<>(message.Tags);
    }

    public final TextInfo$Builder Content(String Content) {
        this.Content = Content;
        return this;
    }

    public final TextInfo$Builder Tags(List<MessageTag> Tags) {
        this.Tags = checkForNulls(Tags);
        return this;
    }

    @Override
    public final TextInfo build()
    {
        // Runs before construction because Content is REQUIRED.
        checkRequiredFields();
        return new TextInfo(this);
    }
}
