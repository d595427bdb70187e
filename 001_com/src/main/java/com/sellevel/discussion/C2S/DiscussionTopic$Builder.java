package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;

public final class DiscussionTopic$Builder extends Message.Builder<DiscussionTopic> {
	public Integer Icon;
	public String Text;

	public DiscussionTopic$Builder() {
	}

	public DiscussionTopic$Builder(DiscussionTopic message) {
		super(message);
		if (message == null) {
			return;
		}
		this.Icon = message.Icon;
		this.Text = message.Text;
	}

	public final DiscussionTopic$Builder Icon(Integer Icon) {
		this.Icon = Icon;
		return this;
	}

	public final DiscussionTopic$Builder Text(String Text) {
		this.Text = Text;
		return this;
	}

	@Override
	public final DiscussionTopic build() {
		return new DiscussionTopic(this);
	}
}
