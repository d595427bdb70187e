package com.ixtefen.android.talktalk.protocol;


public final class VIPshipInfo$Builder extends com.squareup.wire.Message.Builder<VIPshipInfo> {
	public Integer VIPerId;
	public Integer IntimacyPts;
	public Integer UTCBirthTime;
	public Integer UTCExpireTime;

	public VIPshipInfo$Builder() {
	}

	public VIPshipInfo$Builder(VIPshipInfo message) {
		super(message);
		if (message != null) {
			this.VIPerId = message.VIPerId;
			this.IntimacyPts = message.IntimacyPts;
			this.UTCBirthTime = message.UTCBirthTime;
			this.UTCExpireTime = message.UTCExpireTime;
		}
	}

	public VIPshipInfo$Builder VIPerId(Integer VIPerId) {
		this.VIPerId = VIPerId;
		return this;
	}

	public VIPshipInfo$Builder IntimacyPts(Integer IntimacyPts) {
		this.IntimacyPts = IntimacyPts;
		return this;
	}

	public VIPshipInfo$Builder UTCBirthTime(Integer UTCBirthTime) {
		this.UTCBirthTime = UTCBirthTime;
		return this;
	}

	public VIPshipInfo$Builder UTCExpireTime(Integer UTCExpireTime) {
		this.UTCExpireTime = UTCExpireTime;
		return this;
	}

	@Override
	public VIPshipInfo build() {
		return new VIPshipInfo(this);
	}
}
