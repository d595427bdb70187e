package bee.club.cmd;

import PBData.bee_club_db.Club;
import PBData.bee_club_db.Poi;

public final class ClubInfo$Builder extends com.squareup.wire.Message.Builder<ClubInfo> {
	public Poi Poi;
	public Club Club;
	public String MemberCount;
	public Integer ClubLevel;

	public ClubInfo$Builder() {
	}

	public ClubInfo$Builder(ClubInfo message) {
		super(message);
		if (message != null) {
			this.Poi = message.Poi;
			this.Club = message.Club;
			this.MemberCount = message.MemberCount;
			this.ClubLevel = message.ClubLevel;
		}
	}

	public ClubInfo$Builder Poi(Poi Poi) {
		this.Poi = Poi;
		return this;
	}

	public ClubInfo$Builder Club(Club Club) {
		this.Club = Club;
		return this;
	}

	public ClubInfo$Builder MemberCount(String MemberCount) {
		this.MemberCount = MemberCount;
		return this;
	}

	public ClubInfo$Builder ClubLevel(Integer ClubLevel) {
		this.ClubLevel = ClubLevel;
		return this;
	}

	@Override
	public ClubInfo build() {
		return new ClubInfo(this);
	}
}
