package Auth.Buddy.S2C;

public final class BuddyRelationInfo$Builder extends com.squareup.wire.Message.Builder<BuddyRelationInfo> {
	public Integer CateId;
	public Integer Relationship;
	public Integer opt;
	public String Nickname;

	public BuddyRelationInfo$Builder() {
	}

	public BuddyRelationInfo$Builder(BuddyRelationInfo message) {
		super(message);
		if (message != null) {
			this.CateId = message.CateId;
			this.Relationship = message.Relationship;
			this.opt = message.opt;
			this.Nickname = message.Nickname;
		}
	}

	public final BuddyRelationInfo$Builder CateId(Integer CateId) {
		this.CateId = CateId;
		return this;
	}

	public final BuddyRelationInfo$Builder Relationship(Integer Relationship) {
		this.Relationship = Relationship;
		return this;
	}

	public final BuddyRelationInfo$Builder opt(Integer opt) {
		this.opt = opt;
		return this;
	}

	public final BuddyRelationInfo$Builder Nickname(String Nickname) {
		this.Nickname = Nickname;
		return this;
	}

	@Override
	public final BuddyRelationInfo build() {
		checkRequiredFields();
		return new BuddyRelationInfo(this);
	}
}
