package com.ixtefen.android.talktalk.protocol;


public final class Mission$Builder extends com.squareup.wire.Message.Builder<Mission> {
	public Mission.DailyMissions daily_missions;

	public Mission$Builder() {
	}

	public Mission$Builder(Mission message) {
		super(message);
		if (message != null) {
			this.daily_missions = message.daily_missions;
		}
	}

	public Mission$Builder daily_missions(Mission.DailyMissions daily_missions) {
		this.daily_missions = daily_missions;
		return this;
	}

	@Override
	public Mission build() {
		return new Mission(this);
	}
}
