package LocalApp.AuthCache;

public final class LocalDrawInfo$Builder extends com.squareup.wire.Message.Builder<LocalDrawInfo> {
	public LocalDrawRawInfo Draw;
	public Integer Status;
	public Integer Timestamp;
	public String MsgId;

	public LocalDrawInfo$Builder() {
	}

	public LocalDrawInfo$Builder(LocalDrawInfo message) {
		super(message);
		if (message != null) {
			this.Draw = message.Draw;
			this.Status = message.Status;
			this.Timestamp = message.Timestamp;
			this.MsgId = message.MsgId;
		}
	}

	public final LocalDrawInfo$Builder Draw(LocalDrawRawInfo Draw) {
		this.Draw = Draw;
		return this;
	}

	public final LocalDrawInfo$Builder Status(Integer Status) {
		this.Status = Status;
		return this;
	}

	public final LocalDrawInfo$Builder Timestamp(Integer Timestamp) {
		this.Timestamp = Timestamp;
		return this;
	}

	public final LocalDrawInfo$Builder MsgId(String MsgId) {
		this.MsgId = MsgId;
		return this;
	}

	@Override
	public final LocalDrawInfo build() {
		checkRequiredFields();
		return new LocalDrawInfo(this);
	}
}
