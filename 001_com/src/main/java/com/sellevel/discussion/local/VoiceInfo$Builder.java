package com.sellevel.discussion.local;

import com.squareup.wire.Message;

public final class VoiceInfo$Builder extends Message.Builder<VoiceInfo> {
	public String VoiceUrl;
	public Integer TimeLength;
	public Integer VoiceSize;

	public VoiceInfo$Builder() {
	}

	public VoiceInfo$Builder(VoiceInfo message) {
		super(message);
		if (message == null) {
			return;
		}
		this.VoiceUrl = message.VoiceUrl;
		this.TimeLength = message.TimeLength;
		this.VoiceSize = message.VoiceSize;
	}

	public final VoiceInfo$Builder VoiceUrl(String VoiceUrl) {
		this.VoiceUrl = VoiceUrl;
		return this;
	}

	public final VoiceInfo$Builder TimeLength(Integer TimeLength) {
		this.TimeLength = TimeLength;
		return this;
	}

	public final VoiceInfo$Builder VoiceSize(Integer VoiceSize) {
		this.VoiceSize = VoiceSize;
		return this;
	}

	@Override
	public final VoiceInfo build() {
		checkRequiredFields();
		return new VoiceInfo(this);
	}
}
