package Auth.Buddy.S2C;


public final class QueryUserLocationResponse$Builder extends com.squareup.wire.Message.Builder<QueryUserLocationResponse> {
	public QueryUserLocationResponse.UserLocationResponse loc;

	public QueryUserLocationResponse$Builder() {
	}

	public QueryUserLocationResponse$Builder(QueryUserLocationResponse message) {
		super(message);
		if (message != null) {
			this.loc = message.loc;
		}
	}

	public QueryUserLocationResponse$Builder loc(QueryUserLocationResponse.UserLocationResponse loc) {
		this.loc = loc;
		return this;
	}

	@Override
	public QueryUserLocationResponse build() {
		return new QueryUserLocationResponse(this);
	}
}
