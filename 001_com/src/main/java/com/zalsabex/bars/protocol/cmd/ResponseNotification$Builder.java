package com.zalsabex.bars.protocol.cmd;

import com.zalsabex.bars.protocol.noti.Notification;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class ResponseNotification$Builder extends com.squareup.wire.Message.Builder<ResponseNotification> {
	public Integer error;
	public List<Notification> notifications;
	public ByteString requestid;

	public ResponseNotification$Builder() {
	}

	public ResponseNotification$Builder(ResponseNotification message) {
		super(message);
		if (message != null) {
			this.error = message.error;
			this.notifications = message.notifications;
			this.requestid = message.requestid;
		}
	}

	public ResponseNotification$Builder error(Integer error) {
		this.error = error;
		return this;
	}

	public ResponseNotification$Builder notifications(List<Notification> notifications) {
		this.notifications = checkForNulls(notifications);
		return this;
	}

	public ResponseNotification$Builder requestid(ByteString requestid) {
		this.requestid = requestid;
		return this;
	}

	@Override
	public ResponseNotification build() {
		return new ResponseNotification(this);
	}
}
