package Auth.C2S;

public final class ChangeMyInfo$Builder extends com.squareup.wire.Message.Builder<ChangeMyInfo> {
	public String NickName;

	public ChangeMyInfo$Builder() {
	}

	public ChangeMyInfo$Builder(ChangeMyInfo message) {
		super(message);
		if (message != null) {
			this.NickName = message.NickName;
		}
	}

	public final ChangeMyInfo$Builder NickName(String NickName) {
		this.NickName = NickName;
		return this;
	}

	@Override
	public final ChangeMyInfo build() {
		return new ChangeMyInfo(NickName);
	}
}
