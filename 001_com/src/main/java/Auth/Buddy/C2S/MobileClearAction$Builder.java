package Auth.Buddy.C2S;

public final class MobileClearAction$Builder extends com.squareup.wire.Message.Builder<MobileClearAction> {
	public Boolean Location;
	public Boolean LoginType;

	public MobileClearAction$Builder() {
	}

	public MobileClearAction$Builder(MobileClearAction message) {
		super(message);
		if (message != null) {
			this.Location = message.Location;
			this.LoginType = message.LoginType;
		}
	}

	public final MobileClearAction$Builder Location(Boolean Location) {
		this.Location = Location;
		return this;
	}

	public final MobileClearAction$Builder LoginType(Boolean LoginType) {
		this.LoginType = LoginType;
		return this;
	}

	@Override
	public final MobileClearAction build() {
		return new MobileClearAction(this);
	}
}
