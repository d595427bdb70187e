package LocalApp.AuthCache;

public final class LocalLocationInfo$Builder extends com.squareup.wire.Message.Builder<LocalLocationInfo> {
	public LocalLocationRawInfo Location;
	public Integer Timestamp;
	public Integer Status;
	public String MsgId;

	public LocalLocationInfo$Builder() {
	}

	public LocalLocationInfo$Builder(LocalLocationInfo message) {
		super(message);
		if (message != null) {
			this.Location = message.Location;
			this.Timestamp = message.Timestamp;
			this.Status = message.Status;
			this.MsgId = message.MsgId;
		}
	}

	public final LocalLocationInfo$Builder Location(LocalLocationRawInfo Location) {
		this.Location = Location;
		return this;
	}

	public final LocalLocationInfo$Builder Timestamp(Integer Timestamp) {
		this.Timestamp = Timestamp;
		return this;
	}

	public final LocalLocationInfo$Builder Status(Integer Status) {
		this.Status = Status;
		return this;
	}

	public final LocalLocationInfo$Builder MsgId(String MsgId) {
		this.MsgId = MsgId;
		return this;
	}

	@Override
	public final LocalLocationInfo build() {
		checkRequiredFields();
		return new LocalLocationInfo(this);
	}
}
