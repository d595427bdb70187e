package Auth.Buddy.S2C;

public final class BuddySimpleInfoList$BuddySimpleInfo$Builder extends com.squareup.wire.Message.Builder<BuddySimpleInfoList$BuddySimpleInfo> {
	public Integer UserId;
	public BuddyRelationInfo Info;
	public Integer Version;

	public BuddySimpleInfoList$BuddySimpleInfo$Builder() {
	}

	public BuddySimpleInfoList$BuddySimpleInfo$Builder(BuddySimpleInfoList$BuddySimpleInfo message) {
		super(message);
		if (message != null) {
			this.UserId = message.UserId;
			this.Info = message.Info;
			this.Version = message.Version;
		}
	}

	public final BuddySimpleInfoList$BuddySimpleInfo$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	public final BuddySimpleInfoList$BuddySimpleInfo$Builder Info(BuddyRelationInfo Info) {
		this.Info = Info;
		return this;
	}

	public final BuddySimpleInfoList$BuddySimpleInfo$Builder Version(Integer Version) {
		this.Version = Version;
		return this;
	}

	@Override
	public final BuddySimpleInfoList$BuddySimpleInfo build() {
		checkRequiredFields();
		return new BuddySimpleInfoList$BuddySimpleInfo(this);
	}
}
