package Auth.Buddy.C2S;


public final class ChangeInfo$Builder extends com.squareup.wire.Message.Builder<ChangeInfo> {
	public String Nickname;
	public Long Cover;
	public Long Icon;

	public ChangeInfo$Builder() {
	}

	public ChangeInfo$Builder(ChangeInfo message) {
		super(message);
		if (message != null) {
			this.Nickname = message.Nickname;
			this.Cover = message.Cover;
			this.Icon = message.Icon;
		}
	}

	public ChangeInfo$Builder Nickname(String Nickname) {
		this.Nickname = Nickname;
		return this;
	}

	public ChangeInfo$Builder Cover(Long Cover) {
		this.Cover = Cover;
		return this;
	}

	public ChangeInfo$Builder Icon(Long Icon) {
		this.Icon = Icon;
		return this;
	}

	@Override
	public ChangeInfo build() {
		return new ChangeInfo(this);
	}
}
