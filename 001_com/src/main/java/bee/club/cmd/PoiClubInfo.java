package bee.club.cmd;

import PBData.bee_club_db.Club;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PoiClubInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1)
	public final Club Club;
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String MemberCount;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer ClubLevel;

	public PoiClubInfo(Club Club, String MemberCount, Integer ClubLevel) {
		this.Club = Club;
		this.MemberCount = MemberCount;
		this.ClubLevel = ClubLevel;
	}

	PoiClubInfo(PoiClubInfo$Builder builder) {
		this(builder.Club, builder.MemberCount, builder.ClubLevel);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof PoiClubInfo)) {
			return false;
		}
		PoiClubInfo o = (PoiClubInfo) other;
		return equals(Club, o.Club)
				&& equals(MemberCount, o.MemberCount)
				&& equals(ClubLevel, o.ClubLevel);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Club != null ? Club.hashCode() : 0);
			result = result * 37 + (MemberCount != null ? MemberCount.hashCode() : 0);
			result = result * 37 + (ClubLevel != null ? ClubLevel.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
