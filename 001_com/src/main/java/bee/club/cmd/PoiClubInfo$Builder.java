package bee.club.cmd;

import PBData.bee_club_db.Club;

public final class PoiClubInfo$Builder extends com.squareup.wire.Message.Builder<PoiClubInfo> {
	public Club Club;
	public String MemberCount;
	public Integer ClubLevel;

	public PoiClubInfo$Builder() {
	}

	public PoiClubInfo$Builder(PoiClubInfo message) {
		super(message);
		if (message != null) {
			this.Club = message.Club;
			this.MemberCount = message.MemberCount;
			this.ClubLevel = message.ClubLevel;
		}
	}

	public PoiClubInfo$Builder Club(Club Club) {
		this.Club = Club;
		return this;
	}

	public PoiClubInfo$Builder MemberCount(String MemberCount) {
		this.MemberCount = MemberCount;
		return this;
	}

	public PoiClubInfo$Builder ClubLevel(Integer ClubLevel) {
		this.ClubLevel = ClubLevel;
		return this;
	}

	@Override
	public PoiClubInfo build() {
		return new PoiClubInfo(this);
	}
}
