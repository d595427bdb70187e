package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelIdInfoList extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer Type;

	public ChannelIdInfoList(Integer Type) {
		this.Type = Type;
	}

	ChannelIdInfoList(ChannelIdInfoList$Builder builder) {
		this(builder.Type);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ChannelIdInfoList)) {
			return false;
		}
		ChannelIdInfoList o = (ChannelIdInfoList) other;
		return equals(Type, o.Type);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Type != null ? Type.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
