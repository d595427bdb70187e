package Service.S2C;

public final class RemoteAddResult$Builder extends com.squareup.wire.Message.Builder<RemoteAddResult> {
	public Integer Sid;
	public Long RequestId;
	public Integer Action;
	public Integer Version;
	public Integer OldVersion;

	public RemoteAddResult$Builder() {
	}

	public RemoteAddResult$Builder(RemoteAddResult message) {
		super(message);
		if (message != null) {
			this.Sid = message.Sid;
			this.RequestId = message.RequestId;
			this.Action = message.Action;
			this.Version = message.Version;
			this.OldVersion = message.OldVersion;
		}
	}

	public final RemoteAddResult$Builder Sid(Integer Sid) {
		this.Sid = Sid;
		return this;
	}

	public final RemoteAddResult$Builder RequestId(Long RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	public final RemoteAddResult$Builder Action(Integer Action) {
		this.Action = Action;
		return this;
	}

	public final RemoteAddResult$Builder Version(Integer Version) {
		this.Version = Version;
		return this;
	}

	public final RemoteAddResult$Builder OldVersion(Integer OldVersion) {
		this.OldVersion = OldVersion;
		return this;
	}

	@Override
	public final RemoteAddResult build() {
		checkRequiredFields();
		return new RemoteAddResult(this);
	}
}
