package com.zalsabex.bars.protocol.noti;

import okio.ByteString;

public final class WarningNotification$Builder extends com.squareup.wire.Message.Builder<WarningNotification> {
	public ByteString protoinfo;
	public WarningType type;
	public Long bar_id;
	public Long thread_id;
	public Long post_id;
	public Long comment_id;
	public Integer timestamp;

	public WarningNotification$Builder() {
	}

	public WarningNotification$Builder(WarningNotification message) {
		super(message);
		if (message != null) {
			this.protoinfo = message.protoinfo;
			this.type = message.type;
			this.bar_id = message.bar_id;
			this.thread_id = message.thread_id;
			this.post_id = message.post_id;
			this.comment_id = message.comment_id;
			this.timestamp = message.timestamp;
		}
	}

	public WarningNotification$Builder protoinfo(ByteString protoinfo) {
		this.protoinfo = protoinfo;
		return this;
	}

	public WarningNotification$Builder type(WarningType type) {
		this.type = type;
		return this;
	}

	public WarningNotification$Builder bar_id(Long bar_id) {
		this.bar_id = bar_id;
		return this;
	}

	public WarningNotification$Builder thread_id(Long thread_id) {
		this.thread_id = thread_id;
		return this;
	}

	public WarningNotification$Builder post_id(Long post_id) {
		this.post_id = post_id;
		return this;
	}

	public WarningNotification$Builder comment_id(Long comment_id) {
		this.comment_id = comment_id;
		return this;
	}

	public WarningNotification$Builder timestamp(Integer timestamp) {
		this.timestamp = timestamp;
		return this;
	}

	@Override
	public WarningNotification build() {
		return new WarningNotification(this);
	}
}
