/*
 * Collects the seven ChatInfo fields in mutable public slots and turns them into an immutable
 * ChatInfo. A builder starts empty or is seeded from an existing message, and each setter returns
 * the same builder so calls can chain. build() must come last, because it checks the required
 * fields before handing this builder to the ChatInfo constructor.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import okio.ByteString;

public final class ChatInfo$Builder extends Message.Builder<ChatInfo> {
    public Long DiscussionId;
    public Integer UserId;
    public ByteString Content;
    public Integer TimeStamp;
    public Long MsgId;
    public Integer type;
    public ByteString Options;

    public ChatInfo$Builder() {
    }

    /**
     * Copies every field from message so a caller can change one field and keep the rest; a null
     * message leaves all fields null.
     */
    public ChatInfo$Builder(ChatInfo message) {
        super(message);
        if (message == null) return;
        this.DiscussionId = message.DiscussionId;
        this.UserId = message.UserId;
        this.Content = message.Content;
        this.TimeStamp = message.TimeStamp;
        this.MsgId = message.MsgId;
        this.type = message.type;
        this.Options = message.Options;
    }

    public final ChatInfo$Builder DiscussionId(Long DiscussionId) {
        this.DiscussionId = DiscussionId;
        return this;
    }

    public final ChatInfo$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final ChatInfo$Builder Content(ByteString Content) {
        this.Content = Content;
        return this;
    }

    public final ChatInfo$Builder TimeStamp(Integer TimeStamp) {
        this.TimeStamp = TimeStamp;
        return this;
    }

    public final ChatInfo$Builder MsgId(Long MsgId) {
        this.MsgId = MsgId;
        return this;
    }

    public final ChatInfo$Builder type(Integer type) {
        this.type = type;
        return this;
    }

    public final ChatInfo$Builder Options(ByteString Options) {
        this.Options = Options;
        return this;
    }

    @Override
    public final ChatInfo build() {
        // Throws before any ChatInfo exists if DiscussionId, UserId or Content, the fields
        // ChatInfo labels REQUIRED, is still null.
        checkRequiredFields();
        return new ChatInfo(this);
    }
}
