package com.ixtefen.android.talktalk.protocol;

import java.util.List;

public final class GiftCountEvent$Builder extends com.squareup.wire.Message.Builder<GiftCountEvent> {
	public List<GiftCountEvent.GiftCount> GiftCountList;
	public List<GiftCountEvent.GiftMission> MissionList;

	public GiftCountEvent$Builder() {
	}

	public GiftCountEvent$Builder(GiftCountEvent message) {
		super(message);
		if (message != null) {
			this.GiftCountList = message.GiftCountList;
			this.MissionList = message.MissionList;
		}
	}

	public GiftCountEvent$Builder GiftCountList(List<GiftCountEvent.GiftCount> GiftCountList) {
		this.GiftCountList = checkForNulls(GiftCountList);
		return this;
	}

	public GiftCountEvent$Builder MissionList(List<GiftCountEvent.GiftMission> MissionList) {
		this.MissionList = checkForNulls(MissionList);
		return this;
	}

	@Override
	public GiftCountEvent build() {
		return new GiftCountEvent(this);
	}
}
