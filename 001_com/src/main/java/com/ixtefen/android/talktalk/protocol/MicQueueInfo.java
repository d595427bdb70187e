package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class MicQueueInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer SubChannelId;
	@ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
	public final List<Integer> UserId;

	public MicQueueInfo(Integer SubChannelId, List<Integer> UserId) {
		this.SubChannelId = SubChannelId;
		this.UserId = immutableCopyOf(UserId);
	}

	MicQueueInfo(MicQueueInfo$Builder builder) {
		this(builder.SubChannelId, builder.UserId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof MicQueueInfo)) {
			return false;
		}
		MicQueueInfo o = (MicQueueInfo) other;
		return equals(SubChannelId, o.SubChannelId)
				&& equals(UserId, o.UserId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (SubChannelId != null ? SubChannelId.hashCode() : 0);
			result = result * 37 + (UserId != null ? UserId.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}
}
