package LocalApp.AuthCache;

public final class LocalMediaInfo$Builder extends com.squareup.wire.Message.Builder<LocalMediaInfo> {
	public LocalMediaRawInfo Image;
	public Integer Timestamp;
	public Integer Status;
	public String MsgId;

	public LocalMediaInfo$Builder() {
	}

	public LocalMediaInfo$Builder(LocalMediaInfo message) {
		super(message);
		if (message != null) {
			this.Image = message.Image;
			this.Timestamp = message.Timestamp;
			this.Status = message.Status;
			this.MsgId = message.MsgId;
		}
	}

	public final LocalMediaInfo$Builder Image(LocalMediaRawInfo Image) {
		this.Image = Image;
		return this;
	}

	public final LocalMediaInfo$Builder Timestamp(Integer Timestamp) {
		this.Timestamp = Timestamp;
		return this;
	}

	public final LocalMediaInfo$Builder Status(Integer Status) {
		this.Status = Status;
		return this;
	}

	public final LocalMediaInfo$Builder MsgId(String MsgId) {
		this.MsgId = MsgId;
		return this;
	}

	@Override
	public final LocalMediaInfo build() {
		checkRequiredFields();
		return new LocalMediaInfo(this);
	}
}
