/*
 * Builder for BoundAccount with chained setters for provider, account and a bytes parameter;
 * build() enforces the two required strings.
 */
package AccountBinding;

import com.squareup.wire.Message;

import okio.ByteString;

public final class BoundAccount$Builder extends Message.Builder<BoundAccount> {
	public String provider;
	public String account;
	public ByteString parameter;

	public BoundAccount$Builder() {
	}

	/**
	 * Copies all three fields from an existing message; null gives an empty builder.
	 */
	public BoundAccount$Builder(BoundAccount message) {
		super(message);
		if (message != null) {
			provider = message.provider;
			account = message.account;
			parameter = message.parameter;
		}
	}

	@Override
	public final BoundAccount build() {
		// Throws if provider or account is null; an empty string passes because only null counts
		// as unset, and parameter is optional.
		checkRequiredFields();
		return new BoundAccount(this);
	}

	public final BoundAccount$Builder provider(String provider) {
		this.provider = provider;
		return this;
	}

	public final BoundAccount$Builder account(String account) {
		this.account = account;
		return this;
	}

	public final BoundAccount$Builder parameter(ByteString parameter) {
		this.parameter = parameter;
		return this;
	}
}
