package PBData.bee_club_db;

public final class MemberProtoInfoData$Builder extends com.squareup.wire.Message.Builder<MemberProtoInfoData> {
	public Integer CheckInTime;

	public MemberProtoInfoData$Builder() {
	}

	public MemberProtoInfoData$Builder(MemberProtoInfoData message) {
		super(message);
		if (message != null) {
			this.CheckInTime = message.CheckInTime;
		}
	}

	public final MemberProtoInfoData$Builder CheckInTime(Integer CheckInTime) {
		this.CheckInTime = CheckInTime;
		return this;
	}

	@Override
	public final MemberProtoInfoData build() {
		return new MemberProtoInfoData(CheckInTime);
	}
}
