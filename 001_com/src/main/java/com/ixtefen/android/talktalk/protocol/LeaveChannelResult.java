package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LeaveChannelResult extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer SubChannelId;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer ChannelId;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer UserId;

	public LeaveChannelResult(Integer SubChannelId, Integer ChannelId, Integer UserId) {
		this.SubChannelId = SubChannelId;
		this.ChannelId = ChannelId;
		this.UserId = UserId;
	}

	LeaveChannelResult(LeaveChannelResult$Builder builder) {
		this(builder.SubChannelId, builder.ChannelId, builder.UserId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof LeaveChannelResult)) {
			return false;
		}
		LeaveChannelResult o = (LeaveChannelResult) other;
		return equals(SubChannelId, o.SubChannelId)
				&& equals(ChannelId, o.ChannelId)
				&& equals(UserId, o.UserId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (SubChannelId != null ? SubChannelId.hashCode() : 0);
			result = result * 37 + (ChannelId != null ? ChannelId.hashCode() : 0);
			result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
