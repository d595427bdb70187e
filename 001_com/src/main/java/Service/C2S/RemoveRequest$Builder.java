package Service.C2S;

public final class RemoveRequest$Builder extends com.squareup.wire.Message.Builder<RemoveRequest> {
	public Integer ServiceId;
	public Long RequestId;

	public RemoveRequest$Builder() {
	}

	public RemoveRequest$Builder(RemoveRequest message) {
		super(message);
		if (message != null) {
			this.ServiceId = message.ServiceId;
			this.RequestId = message.RequestId;
		}
	}

	public final RemoveRequest$Builder ServiceId(Integer ServiceId) {
		this.ServiceId = ServiceId;
		return this;
	}

	public final RemoveRequest$Builder RequestId(Long RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	@Override
	public final RemoveRequest build() {
		checkRequiredFields();
		return new RemoveRequest(this);
	}
}
