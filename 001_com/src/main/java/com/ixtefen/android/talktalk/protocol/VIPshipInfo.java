package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VIPshipInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer VIPerId;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer IntimacyPts;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer UTCBirthTime;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer UTCExpireTime;

	public VIPshipInfo(Integer VIPerId, Integer IntimacyPts, Integer UTCBirthTime, Integer UTCExpireTime) {
		this.VIPerId = VIPerId;
		this.IntimacyPts = IntimacyPts;
		this.UTCBirthTime = UTCBirthTime;
		this.UTCExpireTime = UTCExpireTime;
	}

	VIPshipInfo(VIPshipInfo$Builder builder) {
		this(builder.VIPerId, builder.IntimacyPts, builder.UTCBirthTime, builder.UTCExpireTime);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof VIPshipInfo)) {
			return false;
		}
		VIPshipInfo o = (VIPshipInfo) other;
		return equals(VIPerId, o.VIPerId)
				&& equals(IntimacyPts, o.IntimacyPts)
				&& equals(UTCBirthTime, o.UTCBirthTime)
				&& equals(UTCExpireTime, o.UTCExpireTime);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (VIPerId != null ? VIPerId.hashCode() : 0);
			result = result * 37 + (IntimacyPts != null ? IntimacyPts.hashCode() : 0);
			result = result * 37 + (UTCBirthTime != null ? UTCBirthTime.hashCode() : 0);
			result = result * 37 + (UTCExpireTime != null ? UTCExpireTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
