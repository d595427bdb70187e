package com.zalsabex.bars.protocol.cmd;

import com.zalsabex.bars.protocol.noti.Notification;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class ResponseNotification extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer error;
	@ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = Notification.class)
	public final List<Notification> notifications;
	@ProtoField(tag = 3, type = Message.Datatype.BYTES)
	public final ByteString requestid;

	public ResponseNotification(Integer error, List<Notification> notifications, ByteString requestid) {
		this.error = error;
		this.notifications = immutableCopyOf(notifications);
		this.requestid = requestid;
	}

	ResponseNotification(ResponseNotification$Builder builder) {
		this(builder.error, builder.notifications, builder.requestid);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ResponseNotification)) {
			return false;
		}
		ResponseNotification o = (ResponseNotification) other;
		return equals(error, o.error)
				&& equals(notifications, o.notifications)
				&& equals(requestid, o.requestid);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (error != null ? error.hashCode() : 0);
			result = result * 37 + (notifications != null ? notifications.hashCode() : 1);
			result = result * 37 + (requestid != null ? requestid.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
