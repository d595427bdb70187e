package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class DailyBasicInfo$Builder extends Message.Builder<DailyBasicInfo> {
	public DailyAddressInfo address;
	public Integer timestamp;
	public String option;
	public String appkey;

	public DailyBasicInfo$Builder() {
	}

	public DailyBasicInfo$Builder(DailyBasicInfo message) {
		super(message);
		if (message == null) {
			return;
		}
		this.address = message.address;
		this.timestamp = message.timestamp;
		this.option = message.option;
		this.appkey = message.appkey;
	}

	public final DailyBasicInfo$Builder address(DailyAddressInfo address) {
		this.address = address;
		return this;
	}

	public final DailyBasicInfo$Builder timestamp(Integer timestamp) {
		this.timestamp = timestamp;
		return this;
	}

	public final DailyBasicInfo$Builder option(String option) {
		this.option = option;
		return this;
	}

	public final DailyBasicInfo$Builder appkey(String appkey) {
		this.appkey = appkey;
		return this;
	}

	@Override
	public final DailyBasicInfo build() {
		checkRequiredFields();
		return new DailyBasicInfo(this);
	}
}
