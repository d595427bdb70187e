/*
 * Immutable protobuf message for a chat item, with field numbers 1 to 3 fixed by the ProtoField
 * annotations: two optional strings and an optional byte payload. Equality compares all three
 * fields, and the hash is computed once and cached in the inherited hashCode field.
 */
package com.sellevel.discussion.local;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class ChatItemInfo extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_TAG = "";
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    public static final String DEFAULT_SUBTAG = "";

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String Tag;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString content;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String SubTag;

    public ChatItemInfo(String tag, ByteString content, String subTag) {
        this.Tag = tag;
        this.content = content;
        this.SubTag = subTag;
    }

    ChatItemInfo(ChatItemInfo$Builder builder) {
        this(builder.Tag, builder.content, builder.SubTag);
        // Passes the builder to the base Message after the fields are copied from it.
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ChatItemInfo)) return false;
        ChatItemInfo o = (ChatItemInfo)other;
        return (equals(Tag, o.Tag)) && (equals(content, o.content)) && (equals(SubTag, o.SubTag));
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Zero marks the cache as empty, so a message whose fields are all null hashes to 0 and is
        // recomputed on every call.
        if (result == 0) {
            result = Tag != null ? Tag.hashCode() : 0;
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (SubTag != null ? SubTag.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
