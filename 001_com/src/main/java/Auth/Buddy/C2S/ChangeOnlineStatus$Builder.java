package Auth.Buddy.C2S;


public final class ChangeOnlineStatus$Builder extends com.squareup.wire.Message.Builder<ChangeOnlineStatus> {

	public ChangeOnlineStatus$Builder() {
	}

	public ChangeOnlineStatus$Builder(ChangeOnlineStatus message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public ChangeOnlineStatus build() {
		return new ChangeOnlineStatus(this);
	}
}
