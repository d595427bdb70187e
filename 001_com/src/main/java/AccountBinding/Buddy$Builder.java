package AccountBinding;

public final class Buddy$Builder extends com.squareup.wire.Message.Builder<Buddy> {
	public Integer userId;
	public String account;
	public String name;
	public String provider;

	public Buddy$Builder() {
	}

	public Buddy$Builder(Buddy message) {
		super(message);
		if (message != null) {
			this.userId = message.userId;
			this.account = message.account;
			this.name = message.name;
			this.provider = message.provider;
		}
	}

	public final Buddy$Builder userId(Integer userId) {
		this.userId = userId;
		return this;
	}

	public final Buddy$Builder account(String account) {
		this.account = account;
		return this;
	}

	public final Buddy$Builder name(String name) {
		this.name = name;
		return this;
	}

	public final Buddy$Builder provider(String provider) {
		this.provider = provider;
		return this;
	}

	@Override
	public final Buddy build() {
		checkRequiredFields();
		return new Buddy(this);
	}
}
