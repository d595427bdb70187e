package LocalApp.AuthCache;

public final class LocalCallInfo$Builder extends com.squareup.wire.Message.Builder<LocalCallInfo> {
	public LocalCallRawInfo Call;
	public Integer Timestamp;
	public Integer Status;
	public String MsgId;

	public LocalCallInfo$Builder() {
	}

	public LocalCallInfo$Builder(LocalCallInfo message) {
		super(message);
		if (message != null) {
			this.Call = message.Call;
			this.Timestamp = message.Timestamp;
			this.Status = message.Status;
			this.MsgId = message.MsgId;
		}
	}

	public final LocalCallInfo$Builder Call(LocalCallRawInfo Call) {
		this.Call = Call;
		return this;
	}

	public final LocalCallInfo$Builder Timestamp(Integer Timestamp) {
		this.Timestamp = Timestamp;
		return this;
	}

	public final LocalCallInfo$Builder Status(Integer Status) {
		this.Status = Status;
		return this;
	}

	public final LocalCallInfo$Builder MsgId(String MsgId) {
		this.MsgId = MsgId;
		return this;
	}

	@Override
	public final LocalCallInfo build() {
		checkRequiredFields();
		return new LocalCallInfo(this);
	}
}
