package Auth.C2S;

public final class FillFinishReg$Builder extends com.squareup.wire.Message.Builder<FillFinishReg> {
	public Integer UserId;
	public String NickName;
	public Integer Gender;
	public Long AvatarId;
	public Integer Birthday;
	public Integer softwareVersion;

	public FillFinishReg$Builder() {
	}

	public FillFinishReg$Builder(FillFinishReg message) {
		super(message);
		if (message != null) {
			this.UserId = message.UserId;
			this.NickName = message.NickName;
			this.Gender = message.Gender;
			this.AvatarId = message.AvatarId;
			this.Birthday = message.Birthday;
			this.softwareVersion = message.softwareVersion;
		}
	}

	public final FillFinishReg$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	public final FillFinishReg$Builder NickName(String NickName) {
		this.NickName = NickName;
		return this;
	}

	public final FillFinishReg$Builder Gender(Integer Gender) {
		this.Gender = Gender;
		return this;
	}

	public final FillFinishReg$Builder AvatarId(Long AvatarId) {
		this.AvatarId = AvatarId;
		return this;
	}

	public final FillFinishReg$Builder Birthday(Integer Birthday) {
		this.Birthday = Birthday;
		return this;
	}

	public final FillFinishReg$Builder softwareVersion(Integer softwareVersion) {
		this.softwareVersion = softwareVersion;
		return this;
	}

	@Override
	public final FillFinishReg build() {
		checkRequiredFields();
		return new FillFinishReg(this);
	}
}
