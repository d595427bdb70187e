package AccountBinding;

public final class RequestContactList$Builder extends com.squareup.wire.Message.Builder<RequestContactList> {
	public Integer version;
	public String provider;

	public RequestContactList$Builder() {
	}

	public RequestContactList$Builder(RequestContactList message) {
		super(message);
		if (message != null) {
			this.version = message.version;
			this.provider = message.provider;
		}
	}

	public final RequestContactList$Builder version(Integer version) {
		this.version = version;
		return this;
	}

	public final RequestContactList$Builder provider(String provider) {
		this.provider = provider;
		return this;
	}

	@Override
	public final RequestContactList build() {
		checkRequiredFields();
		return new RequestContactList(this);
	}
}
