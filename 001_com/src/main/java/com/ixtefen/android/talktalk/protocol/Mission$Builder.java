package com.ixtefen.android.talktalk.protocol;

import java.util.Collections;
import java.util.List;

public final class Mission$Builder extends com.squareup.wire.Message.Builder<Mission> {
	public List<Integer> daily_missions;

	public Mission$Builder() {
	}

	public Mission$Builder(Mission message) {
		super(message);
		if (message != null) {
			this.daily_missions = message.daily_missions;
		}
	}

	public Mission$Builder daily_missions(List<Integer> daily_missions) {
		this.daily_missions = checkForNulls(daily_missions);
		return this;
	}

	@Override
	public Mission build() {
		return new Mission(this);
	}
}
