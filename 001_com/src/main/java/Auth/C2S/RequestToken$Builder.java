package Auth.C2S;

public final class RequestToken$Builder extends com.squareup.wire.Message.Builder<RequestToken> {
	public Integer Type;

	public RequestToken$Builder() {
	}

	public RequestToken$Builder(RequestToken message) {
		super(message);
		if (message != null) {
			this.Type = message.Type;
		}
	}

	public final RequestToken$Builder Type(Integer Type) {
		this.Type = Type;
		return this;
	}

	@Override
	public final RequestToken build() {
		return new RequestToken(Type);
	}
}
