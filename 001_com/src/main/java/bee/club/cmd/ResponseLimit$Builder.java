package bee.club.cmd;


public final class ResponseLimit$Builder extends com.squareup.wire.Message.Builder<ResponseLimit> {
	public Integer CreateLimit;
	public Integer JoinLimit;
	public Integer JoinUsed;
	public Integer MemberMax;

	public ResponseLimit$Builder() {
	}

	public ResponseLimit$Builder(ResponseLimit message) {
		super(message);
		if (message != null) {
			this.CreateLimit = message.CreateLimit;
			this.JoinLimit = message.JoinLimit;
			this.JoinUsed = message.JoinUsed;
			this.MemberMax = message.MemberMax;
		}
	}

	public ResponseLimit$Builder CreateLimit(Integer CreateLimit) {
		this.CreateLimit = CreateLimit;
		return this;
	}

	public ResponseLimit$Builder JoinLimit(Integer JoinLimit) {
		this.JoinLimit = JoinLimit;
		return this;
	}

	public ResponseLimit$Builder JoinUsed(Integer JoinUsed) {
		this.JoinUsed = JoinUsed;
		return this;
	}

	public ResponseLimit$Builder MemberMax(Integer MemberMax) {
		this.MemberMax = MemberMax;
		return this;
	}

	@Override
	public ResponseLimit build() {
		return new ResponseLimit(this);
	}
}
