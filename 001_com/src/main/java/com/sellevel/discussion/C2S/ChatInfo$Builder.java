/*
 * Mutable builder for ChatInfo whose five fields are set by chained setters or copied from a
 * message. build() applies the inherited required-field check, where DiscussionId and Content are
 * the REQUIRED fields, and then constructs ChatInfo from this builder.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;

public final class ChatInfo$Builder extends Message.Builder<ChatInfo> {

	public Long DiscussionId;
	public okio.ByteString Content;
	public Long MsgId;
	public Integer type;
	public okio.ByteString Options;

	public ChatInfo$Builder() {
	}

	public ChatInfo$Builder(ChatInfo message) {
		super(message);
		if(message != null) {
			this.DiscussionId = message.DiscussionId;
			// Content and Options are okio.ByteString, an immutable type, so sharing them with the
			// message by reference is enough here.
			this.Content = message.Content;
			this.MsgId = message.MsgId;
			this.type = message.type;
			this.Options = message.Options;
		}

	}

	public final ChatInfo$Builder DiscussionId(Long DiscussionId) {
		this.DiscussionId = DiscussionId;
		return this;
	}

	public final ChatInfo$Builder Content(okio.ByteString Content) {
		this.Content = Content;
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

	public final ChatInfo$Builder Options(okio.ByteString Options) {
		this.Options = Options;
		return this;
	}

	@Override
	public final ChatInfo build() {
		this.checkRequiredFields();
		return new ChatInfo(this);
	}
}
