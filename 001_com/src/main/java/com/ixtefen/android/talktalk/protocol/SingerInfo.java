package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SingerInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer SingerId;

	public SingerInfo(Integer SingerId) {
		this.SingerId = SingerId;
	}

	SingerInfo(SingerInfo$Builder builder) {
		this(builder.SingerId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof SingerInfo)) {
			return false;
		}
		SingerInfo o = (SingerInfo) other;
		return equals(SingerId, o.SingerId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (SingerId != null ? SingerId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
