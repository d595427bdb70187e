package AccountBinding;

public final class NewContact$Builder extends com.squareup.wire.Message.Builder<NewContact> {
	public Integer OldVersion;
	public Integer Version;
	public AccountBinding.Buddy Contact;

	public NewContact$Builder() {
	}

	public NewContact$Builder(NewContact message) {
		super(message);
		if (message != null) {
			this.OldVersion = message.OldVersion;
			this.Version = message.Version;
			this.Contact = message.Contact;
		}
	}

	public final NewContact$Builder OldVersion(Integer OldVersion) {
		this.OldVersion = OldVersion;
		return this;
	}

	public final NewContact$Builder Version(Integer Version) {
		this.Version = Version;
		return this;
	}

	public final NewContact$Builder Contact(AccountBinding.Buddy Contact) {
		this.Contact = Contact;
		return this;
	}

	@Override
	public final NewContact build() {
		checkRequiredFields();
		return new NewContact(this);
	}
}
