package com.ixtefen.android.talktalk.protocol;

import java.util.Collections;
import java.util.List;

public final class GiftCountEvent$Builder extends com.squareup.wire.Message.Builder<GiftCountEvent> {
	public List<Integer> GiftCountList;
	public List<Integer> MissionList;

	public GiftCountEvent$Builder() {
	}

	public GiftCountEvent$Builder(GiftCountEvent message) {
		super(message);
		if (message != null) {
			this.GiftCountList = message.GiftCountList;
			this.MissionList = message.MissionList;
		}
	}

	public GiftCountEvent$Builder GiftCountList(List<Integer> GiftCountList) {
		this.GiftCountList = checkForNulls(GiftCountList);
		return this;
	}

	public GiftCountEvent$Builder MissionList(List<Integer> MissionList) {
		this.MissionList = checkForNulls(MissionList);
		return this;
	}

	@Override
	public GiftCountEvent build() {
		return new GiftCountEvent(this);
	}
}
