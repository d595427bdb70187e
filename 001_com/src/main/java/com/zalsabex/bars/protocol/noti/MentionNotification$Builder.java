package com.zalsabex.bars.protocol.noti;


public final class MentionNotification$Builder extends com.squareup.wire.Message.Builder<MentionNotification> {
	public Integer userid;
	public Long thread_id;
	public Integer bar_id;
	public Integer timestamp;
	public Long post_id;

	public MentionNotification$Builder() {
	}

	public MentionNotification$Builder(MentionNotification message) {
		super(message);
		if (message != null) {
			this.userid = message.userid;
			this.thread_id = message.thread_id;
			this.bar_id = message.bar_id;
			this.timestamp = message.timestamp;
			this.post_id = message.post_id;
		}
	}

	public MentionNotification$Builder userid(Integer userid) {
		this.userid = userid;
		return this;
	}

	public MentionNotification$Builder thread_id(Long thread_id) {
		this.thread_id = thread_id;
		return this;
	}

	public MentionNotification$Builder bar_id(Integer bar_id) {
		this.bar_id = bar_id;
		return this;
	}

	public MentionNotification$Builder timestamp(Integer timestamp) {
		this.timestamp = timestamp;
		return this;
	}

	public MentionNotification$Builder post_id(Long post_id) {
		this.post_id = post_id;
		return this;
	}

	@Override
	public MentionNotification build() {
		return new MentionNotification(this);
	}
}
