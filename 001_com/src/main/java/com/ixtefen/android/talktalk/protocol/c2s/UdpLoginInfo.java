package com.ixtefen.android.talktalk.protocol.c2s;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UdpLoginInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT64)
	public final Long UserId;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer Flags;

	public UdpLoginInfo(Long UserId, Integer Flags) {
		this.UserId = UserId;
		this.Flags = Flags;
	}

	UdpLoginInfo(UdpLoginInfo$Builder builder) {
		this(builder.UserId, builder.Flags);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof UdpLoginInfo)) {
			return false;
		}
		UdpLoginInfo o = (UdpLoginInfo) other;
		return equals(UserId, o.UserId)
				&& equals(Flags, o.Flags);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (UserId != null ? UserId.hashCode() : 0);
			result = result * 37 + (Flags != null ? Flags.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
