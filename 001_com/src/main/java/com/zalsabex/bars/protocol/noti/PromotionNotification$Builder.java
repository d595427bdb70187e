package com.zalsabex.bars.protocol.noti;


public final class PromotionNotification$Builder extends com.squareup.wire.Message.Builder<PromotionNotification> {
	public PromotionType type;
	public Long bar_id;
	public Long thread_id;
	public Integer timestamp;

	public PromotionNotification$Builder() {
	}

	public PromotionNotification$Builder(PromotionNotification message) {
		super(message);
		if (message != null) {
			this.type = message.type;
			this.bar_id = message.bar_id;
			this.thread_id = message.thread_id;
			this.timestamp = message.timestamp;
		}
	}

	public PromotionNotification$Builder type(PromotionType type) {
		this.type = type;
		return this;
	}

	public PromotionNotification$Builder bar_id(Long bar_id) {
		this.bar_id = bar_id;
		return this;
	}

	public PromotionNotification$Builder thread_id(Long thread_id) {
		this.thread_id = thread_id;
		return this;
	}

	public PromotionNotification$Builder timestamp(Integer timestamp) {
		this.timestamp = timestamp;
		return this;
	}

	@Override
	public PromotionNotification build() {
		return new PromotionNotification(this);
	}
}
