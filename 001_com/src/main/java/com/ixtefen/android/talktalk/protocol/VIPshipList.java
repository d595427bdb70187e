package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VIPshipList extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer VIPId;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer VIPship;

	public VIPshipList(Integer VIPId, Integer VIPship) {
		this.VIPId = VIPId;
		this.VIPship = VIPship;
	}

	VIPshipList(VIPshipList$Builder builder) {
		this(builder.VIPId, builder.VIPship);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof VIPshipList)) {
			return false;
		}
		VIPshipList o = (VIPshipList) other;
		return equals(VIPId, o.VIPId)
				&& equals(VIPship, o.VIPship);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (VIPId != null ? VIPId.hashCode() : 0);
			result = result * 37 + (VIPship != null ? VIPship.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
