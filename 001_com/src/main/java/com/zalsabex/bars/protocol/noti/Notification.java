package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class Notification extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString requestid;
	@ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = WarningNotification.class)
	public final List<WarningNotification> warnings;
	@ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = ReplyNotification.class)
	public final List<ReplyNotification> replys;
	@ProtoField(tag = 4, label = Message.Label.REPEATED, messageType = PromotionNotification.class)
	public final List<PromotionNotification> promotions;
	@ProtoField(tag = 5, label = Message.Label.REPEATED, messageType = MentionNotification.class)
	public final List<MentionNotification> mentions;

	public Notification(ByteString requestid, List<WarningNotification> warnings, List<ReplyNotification> replys, List<PromotionNotification> promotions, List<MentionNotification> mentions) {
		this.requestid = requestid;
		this.warnings = immutableCopyOf(warnings);
		this.replys = immutableCopyOf(replys);
		this.promotions = immutableCopyOf(promotions);
		this.mentions = immutableCopyOf(mentions);
	}

	Notification(Notification$Builder builder) {
		this(builder.requestid, builder.warnings, builder.replys, builder.promotions, builder.mentions);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof Notification)) {
			return false;
		}
		Notification o = (Notification) other;
		return equals(requestid, o.requestid)
				&& equals(warnings, o.warnings)
				&& equals(replys, o.replys)
				&& equals(promotions, o.promotions)
				&& equals(mentions, o.mentions);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (requestid != null ? requestid.hashCode() : 0);
			result = result * 37 + (warnings != null ? warnings.hashCode() : 1);
			result = result * 37 + (replys != null ? replys.hashCode() : 1);
			result = result * 37 + (promotions != null ? promotions.hashCode() : 1);
			result = result * 37 + (mentions != null ? mentions.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}
}
