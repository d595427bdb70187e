package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class BuzzLocationInfo$Builder extends Message.Builder<BuzzLocationInfo> {
	public Long neighbours_buzz_id;
	public Float neighbours_latitude;
	public Float neighbours_longitude;
	public Integer neighbours_timestamp;
	public String country_code;
	public Long club_id;

	public BuzzLocationInfo$Builder() {
	}

	public BuzzLocationInfo$Builder(BuzzLocationInfo message) {
		super(message);
		if (message == null) {
			return;
		}
		this.neighbours_buzz_id = message.neighbours_buzz_id;
		this.neighbours_latitude = message.neighbours_latitude;
		this.neighbours_longitude = message.neighbours_longitude;
		this.neighbours_timestamp = message.neighbours_timestamp;
		this.country_code = message.country_code;
		this.club_id = message.club_id;
	}

	public final BuzzLocationInfo$Builder neighbours_buzz_id(Long neighbours_buzz_id) {
		this.neighbours_buzz_id = neighbours_buzz_id;
		return this;
	}

	public final BuzzLocationInfo$Builder neighbours_latitude(Float neighbours_latitude) {
		this.neighbours_latitude = neighbours_latitude;
		return this;
	}

	public final BuzzLocationInfo$Builder neighbours_longitude(Float neighbours_longitude) {
		this.neighbours_longitude = neighbours_longitude;
		return this;
	}

	public final BuzzLocationInfo$Builder neighbours_timestamp(Integer neighbours_timestamp) {
		this.neighbours_timestamp = neighbours_timestamp;
		return this;
	}

	public final BuzzLocationInfo$Builder country_code(String country_code) {
		this.country_code = country_code;
		return this;
	}

	public final BuzzLocationInfo$Builder club_id(Long club_id) {
		this.club_id = club_id;
		return this;
	}

	@Override
	public final BuzzLocationInfo build() {
		return new BuzzLocationInfo(this);
	}
}
