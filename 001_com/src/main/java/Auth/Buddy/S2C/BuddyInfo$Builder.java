package Auth.Buddy.S2C;

public final class BuddyInfo$Builder extends com.squareup.wire.Message.Builder<BuddyInfo> {
	public Integer UserId;
	public UserInfo UserInfo;
	public UserStatusInfo StatusInfo;
	public BuddyRelationInfo RelationInfo;
	public String UniqueId;

	public BuddyInfo$Builder() {
	}

	public BuddyInfo$Builder(BuddyInfo message) {
		super(message);
		if (message != null) {
			this.UserId = message.UserId;
			this.UserInfo = message.UserInfo;
			this.StatusInfo = message.StatusInfo;
			this.RelationInfo = message.RelationInfo;
			this.UniqueId = message.UniqueId;
		}
	}

	public final BuddyInfo$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	public final BuddyInfo$Builder UserInfo(UserInfo UserInfo) {
		this.UserInfo = UserInfo;
		return this;
	}

	public final BuddyInfo$Builder StatusInfo(UserStatusInfo StatusInfo) {
		this.StatusInfo = StatusInfo;
		return this;
	}

	public final BuddyInfo$Builder RelationInfo(BuddyRelationInfo RelationInfo) {
		this.RelationInfo = RelationInfo;
		return this;
	}

	public final BuddyInfo$Builder UniqueId(String UniqueId) {
		this.UniqueId = UniqueId;
		return this;
	}

	@Override
	public final BuddyInfo build() {
		checkRequiredFields();
		return new BuddyInfo(this);
	}
}
