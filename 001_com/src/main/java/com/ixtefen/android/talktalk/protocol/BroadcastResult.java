package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BroadcastResult extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer ChannelId;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer Command;

	public BroadcastResult(Integer ChannelId, Integer Command) {
		this.ChannelId = ChannelId;
		this.Command = Command;
	}

	BroadcastResult(BroadcastResult$Builder builder) {
		this(builder.ChannelId, builder.Command);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof BroadcastResult)) {
			return false;
		}
		BroadcastResult o = (BroadcastResult) other;
		return equals(ChannelId, o.ChannelId)
				&& equals(Command, o.Command);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (ChannelId != null ? ChannelId.hashCode() : 0);
			result = result * 37 + (Command != null ? Command.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
