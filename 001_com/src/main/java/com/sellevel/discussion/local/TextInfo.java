/*
 * Immutable protobuf message for text: a required content string in field 1 and a repeated list of
 * MessageTag in field 2. The constructor stores the list through immutableCopyOf. Equality and the
 * cached hash cover both fields.
 */
package com.sellevel.discussion.local;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class TextInfo extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_CONTENT = "";
    public static final List<MessageTag> DEFAULT_TAGS = Collections.emptyList();

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.STRING)
    public final String Content;

    @ProtoField(label = Label.REPEATED, tag = 2, messageType = MessageTag.class)
    public final List<MessageTag> Tags;

    public TextInfo(String content, List<MessageTag> tags) {
        this.Content = content;
        this.Tags = immutableCopyOf(tags);
    }

    TextInfo(TextInfo$Builder builder) {
        this(builder.Content, builder.Tags);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TextInfo)) return false;
        TextInfo o = (TextInfo)other;
        return (equals(Content, o.Content)) && (equals(Tags, o.Tags));
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = Content != null ? Content.hashCode() : 0;
            // A null list adds 1 instead of 0, the same value List.hashCode gives for an empty
            // list. With null Content and no tags, the result is 0 times 37 plus 1, which is 1.
            result = result * 37 + (Tags != null ? Tags.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

}
