package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class KickUserResult extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer UserId;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer SubChannelId;

	public KickUserResult(Integer UserId, Integer SubChannelId) {
		this.UserId = UserId;
		this.SubChannelId = SubChannelId;
	}

	KickUserResult(KickUserResult$Builder builder) {
		this(builder.UserId, builder.SubChannelId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof KickUserResult)) {
			return false;
		}
		KickUserResult o = (KickUserResult) other;
		return equals(UserId, o.UserId)
				&& equals(SubChannelId, o.SubChannelId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (UserId != null ? UserId.hashCode() : 0);
			result = result * 37 + (SubChannelId != null ? SubChannelId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
