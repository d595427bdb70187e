/*
 * Builder for BindResponse: chained setters store the request id and account, and build() insists
 * on the request id.
 */
package AccountBinding;

import com.squareup.wire.Message;

import okio.ByteString;

public final class BindResponse$Builder extends Message.Builder<BindResponse> {
	public ByteString request_id;
	public BoundAccount account;

	public BindResponse$Builder() {
	}

	/**
	 * Copies both references from an existing message; null yields an empty builder.
	 */
	public BindResponse$Builder(BindResponse message) {
		super(message);
		if (message != null) {
			request_id = message.request_id;
			account = message.account;
		}
	}

	@Override
	public final BindResponse build() {
		// Only request_id is REQUIRED, so account may stay null.
		checkRequiredFields();
		return new BindResponse(this);
	}

	public final BindResponse$Builder request_id(ByteString request_id) {
		this.request_id = request_id;
		return this;
	}

	public final BindResponse$Builder account(BoundAccount boundAccount) {
		account = boundAccount;
		return this;
	}
}
