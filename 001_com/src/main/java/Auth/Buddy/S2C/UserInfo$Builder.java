package Auth.Buddy.S2C;

public final class UserInfo$Builder extends com.squareup.wire.Message.Builder<UserInfo> {
	public String Nickname;
	public Long Icon;
	public Integer Exp;
	public Integer Version;
	public Integer Gender;
	public Integer Birthday;
	public Integer Type;
	public Long Cover;
	public String Description;
	public Integer Relationship;
	public Integer BuzzState;

	public UserInfo$Builder() {
	}

	public UserInfo$Builder(UserInfo message) {
		super(message);
		if (message != null) {
			this.Nickname = message.Nickname;
			this.Icon = message.Icon;
			this.Exp = message.Exp;
			this.Version = message.Version;
			this.Gender = message.Gender;
			this.Birthday = message.Birthday;
			this.Type = message.Type;
			this.Cover = message.Cover;
			this.Description = message.Description;
			this.Relationship = message.Relationship;
			this.BuzzState = message.BuzzState;
		}
	}

	public final UserInfo$Builder Nickname(String Nickname) {
		this.Nickname = Nickname;
		return this;
	}

	public final UserInfo$Builder Icon(Long Icon) {
		this.Icon = Icon;
		return this;
	}

	public final UserInfo$Builder Exp(Integer Exp) {
		this.Exp = Exp;
		return this;
	}

	public final UserInfo$Builder Version(Integer Version) {
		this.Version = Version;
		return this;
	}

	public final UserInfo$Builder Gender(Integer Gender) {
		this.Gender = Gender;
		return this;
	}

	public final UserInfo$Builder Birthday(Integer Birthday) {
		this.Birthday = Birthday;
		return this;
	}

	public final UserInfo$Builder Type(Integer Type) {
		this.Type = Type;
		return this;
	}

	public final UserInfo$Builder Cover(Long Cover) {
		this.Cover = Cover;
		return this;
	}

	public final UserInfo$Builder Description(String Description) {
		this.Description = Description;
		return this;
	}

	public final UserInfo$Builder Relationship(Integer Relationship) {
		this.Relationship = Relationship;
		return this;
	}

	public final UserInfo$Builder BuzzState(Integer BuzzState) {
		this.BuzzState = BuzzState;
		return this;
	}

	@Override
	public final UserInfo build() {
		checkRequiredFields();
		return new UserInfo(this);
	}
}
