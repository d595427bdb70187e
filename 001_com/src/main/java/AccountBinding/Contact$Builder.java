package AccountBinding;

public final class Contact$Builder extends com.squareup.wire.Message.Builder<Contact> {
	public String account;
	public String name;

	public Contact$Builder() {
	}

	public Contact$Builder(Contact message) {
		super(message);
		if (message != null) {
			this.account = message.account;
			this.name = message.name;
		}
	}

	public final Contact$Builder account(String account) {
		this.account = account;
		return this;
	}

	public final Contact$Builder name(String name) {
		this.name = name;
		return this;
	}

	@Override
	public final Contact build() {
		checkRequiredFields();
		return new Contact(this);
	}
}
