package com.sellevel.discussion.local;

import com.squareup.wire.Message;

public final class LocationInfo$Builder extends Message.Builder<LocationInfo> {
	public Double Latitude;
	public Double Longitude;
	public String Memo;

	public LocationInfo$Builder() {
	}

	public LocationInfo$Builder(LocationInfo message) {
		super(message);
		if (message == null) {
			return;
		}
		this.Latitude = message.Latitude;
		this.Longitude = message.Longitude;
		this.Memo = message.Memo;
	}

	public final LocationInfo$Builder Latitude(Double Latitude) {
		this.Latitude = Latitude;
		return this;
	}

	public final LocationInfo$Builder Longitude(Double Longitude) {
		this.Longitude = Longitude;
		return this;
	}

	public final LocationInfo$Builder Memo(String Memo) {
		this.Memo = Memo;
		return this;
	}

	@Override
	public final LocationInfo build() {
		checkRequiredFields();
		return new LocationInfo(this);
	}
}
