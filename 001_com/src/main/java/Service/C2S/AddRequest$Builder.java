package Service.C2S;

public final class AddRequest$Builder extends com.squareup.wire.Message.Builder<AddRequest> {
	public String ServiceName;
	public Long RequestId;
	public String Message;
	public Integer Language;
	public Integer Sid;

	public AddRequest$Builder() {
	}

	public AddRequest$Builder(AddRequest message) {
		super(message);
		if (message != null) {
			this.ServiceName = message.ServiceName;
			this.RequestId = message.RequestId;
			this.Message = message.Message;
			this.Language = message.Language;
			this.Sid = message.Sid;
		}
	}

	public final AddRequest$Builder ServiceName(String ServiceName) {
		this.ServiceName = ServiceName;
		return this;
	}

	public final AddRequest$Builder RequestId(Long RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	public final AddRequest$Builder Message(String Message) {
		this.Message = Message;
		return this;
	}

	public final AddRequest$Builder Language(Integer Language) {
		this.Language = Language;
		return this;
	}

	public final AddRequest$Builder Sid(Integer Sid) {
		this.Sid = Sid;
		return this;
	}

	@Override
	public final AddRequest build() {
		checkRequiredFields();
		return new AddRequest(this);
	}
}
