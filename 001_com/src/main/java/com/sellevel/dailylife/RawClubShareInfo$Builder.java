package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class RawClubShareInfo$Builder extends Message.Builder<RawClubShareInfo> {
	public Integer ClubId;
	public Long IconId;
	public String Name;
	public String Detail;

	public RawClubShareInfo$Builder() {
	}

	public RawClubShareInfo$Builder(RawClubShareInfo message) {
		super(message);
		if (message == null) {
			return;
		}
		this.ClubId = message.ClubId;
		this.IconId = message.IconId;
		this.Name = message.Name;
		this.Detail = message.Detail;
	}

	public final RawClubShareInfo$Builder ClubId(Integer ClubId) {
		this.ClubId = ClubId;
		return this;
	}

	public final RawClubShareInfo$Builder IconId(Long IconId) {
		this.IconId = IconId;
		return this;
	}

	public final RawClubShareInfo$Builder Name(String Name) {
		this.Name = Name;
		return this;
	}

	public final RawClubShareInfo$Builder Detail(String Detail) {
		this.Detail = Detail;
		return this;
	}

	@Override
	public final RawClubShareInfo build() {
		checkRequiredFields();
		return new RawClubShareInfo(this);
	}
}
