package Service.S2C;

public final class RemoteRemoveResult$Builder extends com.squareup.wire.Message.Builder<RemoteRemoveResult> {
	public Integer Sid;
	public Integer ErrorCode;
	public Long RequestId;
	public Integer Version;
	public Integer OldVersion;

	public RemoteRemoveResult$Builder() {
	}

	public RemoteRemoveResult$Builder(RemoteRemoveResult message) {
		super(message);
		if (message != null) {
			this.Sid = message.Sid;
			this.ErrorCode = message.ErrorCode;
			this.RequestId = message.RequestId;
			this.Version = message.Version;
			this.OldVersion = message.OldVersion;
		}
	}

	public final RemoteRemoveResult$Builder Sid(Integer Sid) {
		this.Sid = Sid;
		return this;
	}

	public final RemoteRemoveResult$Builder ErrorCode(Integer ErrorCode) {
		this.ErrorCode = ErrorCode;
		return this;
	}

	public final RemoteRemoveResult$Builder RequestId(Long RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	public final RemoteRemoveResult$Builder Version(Integer Version) {
		this.Version = Version;
		return this;
	}

	public final RemoteRemoveResult$Builder OldVersion(Integer OldVersion) {
		this.OldVersion = OldVersion;
		return this;
	}

	@Override
	public final RemoteRemoveResult build() {
		checkRequiredFields();
		return new RemoteRemoveResult(this);
	}
}
