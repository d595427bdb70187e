package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

public final class VIPshipList extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer VIPId;
	@ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = VIPshipInfo.class)
	public final List<VIPshipInfo> VIPship;

	public VIPshipList(Integer VIPId, List<VIPshipInfo> VIPship) {
		this.VIPId = VIPId;
		this.VIPship = immutableCopyOf(VIPship);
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
			result = result * 37 + (VIPship != null ? VIPship.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}
}
