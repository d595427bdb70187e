package com.zalsabex.bars.protocol.noti;

import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class Notification$Builder extends com.squareup.wire.Message.Builder<Notification> {
	public ByteString requestid;
	public List<WarningNotification> warnings;
	public List<ReplyNotification> replys;
	public List<PromotionNotification> promotions;
	public List<MentionNotification> mentions;

	public Notification$Builder() {
	}

	public Notification$Builder(Notification message) {
		super(message);
		if (message != null) {
			this.requestid = message.requestid;
			this.warnings = message.warnings;
			this.replys = message.replys;
			this.promotions = message.promotions;
			this.mentions = message.mentions;
		}
	}

	public Notification$Builder requestid(ByteString requestid) {
		this.requestid = requestid;
		return this;
	}

	public Notification$Builder warnings(List<WarningNotification> warnings) {
		this.warnings = checkForNulls(warnings);
		return this;
	}

	public Notification$Builder replys(List<ReplyNotification> replys) {
		this.replys = checkForNulls(replys);
		return this;
	}

	public Notification$Builder promotions(List<PromotionNotification> promotions) {
		this.promotions = checkForNulls(promotions);
		return this;
	}

	public Notification$Builder mentions(List<MentionNotification> mentions) {
		this.mentions = checkForNulls(mentions);
		return this;
	}

	@Override
	public Notification build() {
		return new Notification(this);
	}
}
