package com.ixtefen.android.talktalk.protocol;

import java.util.Collections;
import java.util.List;

public final class SingerInfoList$Builder extends com.squareup.wire.Message.Builder<SingerInfoList> {
	public List<SingerInfo> Singers;

	public SingerInfoList$Builder() {
	}

	public SingerInfoList$Builder(SingerInfoList message) {
		super(message);
		if (message != null) {
			this.Singers = message.Singers;
		}
	}

	public SingerInfoList$Builder Singers(List<SingerInfo> Singers) {
		this.Singers = checkForNulls(Singers);
		return this;
	}

	@Override
	public SingerInfoList build() {
		return new SingerInfoList(this);
	}
}
