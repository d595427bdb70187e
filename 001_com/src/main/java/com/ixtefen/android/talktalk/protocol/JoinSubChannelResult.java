package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class JoinSubChannelResult extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer SubChannelId;

	public JoinSubChannelResult(Integer SubChannelId) {
		this.SubChannelId = SubChannelId;
	}

	JoinSubChannelResult(JoinSubChannelResult$Builder builder) {
		this(builder.SubChannelId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof JoinSubChannelResult)) {
			return false;
		}
		JoinSubChannelResult o = (JoinSubChannelResult) other;
		return equals(SubChannelId, o.SubChannelId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (SubChannelId != null ? SubChannelId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
