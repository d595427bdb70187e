package Auth.Buddy.C2S;


public final class ChangeInfoEx$Builder extends com.squareup.wire.Message.Builder<ChangeInfoEx> {
	public Integer BirthDay;
	public Integer Gender;
	public Integer Relationship;

	public ChangeInfoEx$Builder() {
	}

	public ChangeInfoEx$Builder(ChangeInfoEx message) {
		super(message);
		if (message != null) {
			this.BirthDay = message.BirthDay;
			this.Gender = message.Gender;
			this.Relationship = message.Relationship;
		}
	}

	public ChangeInfoEx$Builder BirthDay(Integer BirthDay) {
		this.BirthDay = BirthDay;
		return this;
	}

	public ChangeInfoEx$Builder Gender(Integer Gender) {
		this.Gender = Gender;
		return this;
	}

	public ChangeInfoEx$Builder Relationship(Integer Relationship) {
		this.Relationship = Relationship;
		return this;
	}

	@Override
	public ChangeInfoEx build() {
		return new ChangeInfoEx(this);
	}
}
