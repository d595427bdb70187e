package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class ChannelPushSingerInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString Mission;

	public ChannelPushSingerInfo(ByteString Mission) {
		this.Mission = Mission;
	}

	ChannelPushSingerInfo(ChannelPushSingerInfo$Builder builder) {
		this(builder.Mission);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ChannelPushSingerInfo)) {
			return false;
		}
		ChannelPushSingerInfo o = (ChannelPushSingerInfo) other;
		return equals(Mission, o.Mission);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Mission != null ? Mission.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
