package bee.club.cmd;

import java.util.Collections;
import java.util.List;

public final class PoiClubsInfo$Builder extends com.squareup.wire.Message.Builder<PoiClubsInfo> {
	public Integer Poi;
	public List<Integer> Club;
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

	public PoiClubsInfo$Builder Poi(Integer Poi) {
		this.Poi = Poi;
		return this;
	}

	public PoiClubsInfo$Builder Club(List<Integer> Club) {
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
