package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

public final class VideoBroadcastState extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = VideoBroadcastInfo.class)
	public final List<VideoBroadcastInfo> Info;

	public VideoBroadcastState(List<VideoBroadcastInfo> Info) {
		this.Info = immutableCopyOf(Info);
	}

	VideoBroadcastState(VideoBroadcastState$Builder builder) {
		this(builder.Info);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof VideoBroadcastState)) {
			return false;
		}
		VideoBroadcastState o = (VideoBroadcastState) other;
		return equals(Info, o.Info);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Info != null ? Info.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
