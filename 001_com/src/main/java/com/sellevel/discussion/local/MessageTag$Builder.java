package com.sellevel.discussion.local;

import com.squareup.wire.Message;

public final class MessageTag$Builder extends Message.Builder<MessageTag> {
	public Integer Offset;
	public Integer Length;
	public Long Id;
	public Integer Type;

	public MessageTag$Builder() {
	}

	public MessageTag$Builder(MessageTag message) {
		super(message);
		if (message == null) {
			return;
		}
		this.Offset = message.Offset;
		this.Length = message.Length;
		this.Id = message.Id;
		this.Type = message.Type;
	}

	public final MessageTag$Builder Offset(Integer Offset) {
		this.Offset = Offset;
		return this;
	}

	public final MessageTag$Builder Length(Integer Length) {
		this.Length = Length;
		return this;
	}

	public final MessageTag$Builder Id(Long Id) {
		this.Id = Id;
		return this;
	}

	public final MessageTag$Builder Type(Integer Type) {
		this.Type = Type;
		return this;
	}

	@Override
	public final MessageTag build() {
		return new MessageTag(this);
	}
}
