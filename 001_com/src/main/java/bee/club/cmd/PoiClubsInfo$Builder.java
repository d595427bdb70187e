package bee.club.cmd;

import PBData.bee_club_db.Poi;
import java.util.Collections;
import java.util.List;

public final class PoiClubsInfo$Builder extends com.squareup.wire.Message.Builder<PoiClubsInfo> {
	public Poi Poi;
	public List<PoiClubInfo> Club;
	public Integer TotalNumber;

	public PoiClubsInfo$Builder() {
	}

	public PoiClubsInfo$Builder(PoiClubsInfo message) {
		super(message);
		if (message != null) {
			this.Poi = message.Poi;
			this.Club = message.Club;
			this.TotalNumber = message.TotalNumber;
		}
	}

	public PoiClubsInfo$Builder Poi(Poi Poi) {
		this.Poi = Poi;
		return this;
	}

	public PoiClubsInfo$Builder Club(List<PoiClubInfo> Club) {
		this.Club = checkForNulls(Club);
		return this;
	}

	public PoiClubsInfo$Builder TotalNumber(Integer TotalNumber) {
		this.TotalNumber = TotalNumber;
		return this;
	}

	@Override
	public PoiClubsInfo build() {
		return new PoiClubsInfo(this);
	}
}
