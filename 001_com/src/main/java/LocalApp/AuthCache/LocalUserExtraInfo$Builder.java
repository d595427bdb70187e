package LocalApp.AuthCache;

public final class LocalUserExtraInfo$Builder extends com.squareup.wire.Message.Builder<LocalUserExtraInfo> {
	public String school;
	public String company;
	public String hobby;
	public String places;

	public LocalUserExtraInfo$Builder() {
	}

	public LocalUserExtraInfo$Builder(LocalUserExtraInfo message) {
		super(message);
		if (message != null) {
			this.school = message.school;
			this.company = message.company;
			this.hobby = message.hobby;
			this.places = message.places;
		}
	}

	public final LocalUserExtraInfo$Builder school(String school) {
		this.school = school;
		return this;
	}

	public final LocalUserExtraInfo$Builder company(String company) {
		this.company = company;
		return this;
	}

	public final LocalUserExtraInfo$Builder hobby(String hobby) {
		this.hobby = hobby;
		return this;
	}

	public final LocalUserExtraInfo$Builder places(String places) {
		this.places = places;
		return this;
	}

	@Override
	public final LocalUserExtraInfo build() {
		return new LocalUserExtraInfo(this);
	}
}
