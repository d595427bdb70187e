package Mobile.Game;

public final class GetUserGrantedApp$Builder extends com.squareup.wire.Message.Builder<GetUserGrantedApp> {
	public String reqid;
	public Integer os_type;
	public String locale;

	public GetUserGrantedApp$Builder() {
	}

	public GetUserGrantedApp$Builder(GetUserGrantedApp message) {
		super(message);
		if (message != null) {
			this.reqid = message.reqid;
			this.os_type = message.os_type;
			this.locale = message.locale;
		}
	}

	public final GetUserGrantedApp$Builder reqid(String reqid) {
		this.reqid = reqid;
		return this;
	}

	public final GetUserGrantedApp$Builder os_type(Integer os_type) {
		this.os_type = os_type;
		return this;
	}

	public final GetUserGrantedApp$Builder locale(String locale) {
		this.locale = locale;
		return this;
	}

	@Override
	public final GetUserGrantedApp build() {
		return new GetUserGrantedApp(this);
	}
}
