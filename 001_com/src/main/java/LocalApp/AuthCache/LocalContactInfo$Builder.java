package LocalApp.AuthCache;

public final class LocalContactInfo$Builder extends com.squareup.wire.Message.Builder<LocalContactInfo> {
	public LocalContactRawInfo Contact;
	public Integer Status;
	public Integer Timestamp;
	public String MsgId;

	public LocalContactInfo$Builder() {
	}

	public LocalContactInfo$Builder(LocalContactInfo message) {
		super(message);
		if (message != null) {
			this.Contact = message.Contact;
			this.Status = message.Status;
			this.Timestamp = message.Timestamp;
			this.MsgId = message.MsgId;
		}
	}

	public final LocalContactInfo$Builder Contact(LocalContactRawInfo Contact) {
		this.Contact = Contact;
		return this;
	}

	public final LocalContactInfo$Builder Status(Integer Status) {
		this.Status = Status;
		return this;
	}

	public final LocalContactInfo$Builder Timestamp(Integer Timestamp) {
		this.Timestamp = Timestamp;
		return this;
	}

	public final LocalContactInfo$Builder MsgId(String MsgId) {
		this.MsgId = MsgId;
		return this;
	}

	@Override
	public final LocalContactInfo build() {
		checkRequiredFields();
		return new LocalContactInfo(this);
	}
}
