package bee.club.cmd;

import PBData.bee_club_db.Club;
import PBData.bee_club_db.Poi;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ClubInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1)
	public final Poi Poi;
	@ProtoField(tag = 2)
	public final Club Club;
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public final String MemberCount;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer ClubLevel;

	public ClubInfo(Poi Poi, Club Club, String MemberCount, Integer ClubLevel) {
		this.Poi = Poi;
		this.Club = Club;
		this.MemberCount = MemberCount;
		this.ClubLevel = ClubLevel;
	}

	ClubInfo(ClubInfo$Builder builder) {
		this(builder.Poi, builder.Club, builder.MemberCount, builder.ClubLevel);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ClubInfo)) {
			return false;
		}
		ClubInfo o = (ClubInfo) other;
		return equals(Poi, o.Poi)
				&& equals(Club, o.Club)
				&& equals(MemberCount, o.MemberCount)
				&& equals(ClubLevel, o.ClubLevel);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Poi != null ? Poi.hashCode() : 0);
			result = result * 37 + (Club != null ? Club.hashCode() : 0);
			result = result * 37 + (MemberCount != null ? MemberCount.hashCode() : 0);
			result = result * 37 + (ClubLevel != null ? ClubLevel.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
