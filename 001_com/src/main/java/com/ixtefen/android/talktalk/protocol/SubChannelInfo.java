package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SubChannelInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer SubChannelId;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer Control;

	public SubChannelInfo(Integer SubChannelId, Integer Control) {
		this.SubChannelId = SubChannelId;
		this.Control = Control;
	}

	SubChannelInfo(SubChannelInfo$Builder builder) {
		this(builder.SubChannelId, builder.Control);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof SubChannelInfo)) {
			return false;
		}
		SubChannelInfo o = (SubChannelInfo) other;
		return equals(SubChannelId, o.SubChannelId)
				&& equals(Control, o.Control);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (SubChannelId != null ? SubChannelId.hashCode() : 0);
			result = result * 37 + (Control != null ? Control.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
