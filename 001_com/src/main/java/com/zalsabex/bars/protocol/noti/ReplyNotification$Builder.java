package com.zalsabex.bars.protocol.noti;


public final class ReplyNotification$Builder extends com.squareup.wire.Message.Builder<ReplyNotification> {
	public ReplyType type;
	public Integer userid;
	public Long thread_id;
	public Integer bar_id;
	public Long post_id;
	public Long comment_id;
	public Long reply_comment_id;
	public Integer timestamp;

	public ReplyNotification$Builder() {
	}

	public ReplyNotification$Builder(ReplyNotification message) {
		super(message);
		if (message != null) {
			this.type = message.type;
			this.userid = message.userid;
			this.thread_id = message.thread_id;
			this.bar_id = message.bar_id;
			this.post_id = message.post_id;
			this.comment_id = message.comment_id;
			this.reply_comment_id = message.reply_comment_id;
			this.timestamp = message.timestamp;
		}
	}

	public ReplyNotification$Builder type(ReplyType type) {
		this.type = type;
		return this;
	}

	public ReplyNotification$Builder userid(Integer userid) {
		this.userid = userid;
		return this;
	}

	public ReplyNotification$Builder thread_id(Long thread_id) {
		this.thread_id = thread_id;
		return this;
	}

	public ReplyNotification$Builder bar_id(Integer bar_id) {
		this.bar_id = bar_id;
		return this;
	}

	public ReplyNotification$Builder post_id(Long post_id) {
		this.post_id = post_id;
		return this;
	}

	public ReplyNotification$Builder comment_id(Long comment_id) {
		this.comment_id = comment_id;
		return this;
	}

	public ReplyNotification$Builder reply_comment_id(Long reply_comment_id) {
		this.reply_comment_id = reply_comment_id;
		return this;
	}

	public ReplyNotification$Builder timestamp(Integer timestamp) {
		this.timestamp = timestamp;
		return this;
	}

	@Override
	public ReplyNotification build() {
		return new ReplyNotification(this);
	}
}
