package bee.club.cmd;

import PBData.bee_club_db.Poi;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class PoiClubsInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1)
	public final Poi Poi;
	@ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = PoiClubInfo.class)
	public final List<PoiClubInfo> Club;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer TotalNumber;

	public PoiClubsInfo(Poi Poi, List<PoiClubInfo> Club, Integer TotalNumber) {
		this.Poi = Poi;
		this.Club = immutableCopyOf(Club);
		this.TotalNumber = TotalNumber;
	}

	PoiClubsInfo(PoiClubsInfo$Builder builder) {
		this(builder.Poi, builder.Club, builder.TotalNumber);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof PoiClubsInfo)) {
			return false;
		}
		PoiClubsInfo o = (PoiClubsInfo) other;
		return equals(Poi, o.Poi)
				&& equals(Club, o.Club)
				&& equals(TotalNumber, o.TotalNumber);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Poi != null ? Poi.hashCode() : 0);
			result = result * 37 + (Club != null ? Club.hashCode() : 1);
			result = result * 37 + (TotalNumber != null ? TotalNumber.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
