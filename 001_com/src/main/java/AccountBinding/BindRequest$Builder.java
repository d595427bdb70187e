/*
 * Mutable builder for BindRequest holding an account, a request id and a force-delete flag.
 * Setters chain, and build() checks that account and request_id are set before constructing.
 */
package AccountBinding;

import com.squareup.wire.Message;

import okio.ByteString;

public final class BindRequest$Builder extends Message.Builder<BindRequest> {
	public BoundAccount account;
	public ByteString request_id;
	public Boolean force_delete;

	public BindRequest$Builder() {
	}

	/**
	 * Copies the three references from an existing message, so the nested account is shared rather
	 * than copied; a null message leaves all three null.
	 */
	public BindRequest$Builder(BindRequest message) {
		super(message);
		if (message != null) {
			account = message.account;
			request_id = message.request_id;
			force_delete = message.force_delete;
		}
	}

	@Override
	public final BindRequest build() {
		// Throws when account or request_id is null; force_delete may stay null.
		checkRequiredFields();
		return new BindRequest(this);
	}

	public final BindRequest$Builder account(BoundAccount boundAccount) {
		account = boundAccount;
		return this;
	}

	public final BindRequest$Builder request_id(ByteString request_id) {
		this.request_id = request_id;
		return this;
	}

	public final BindRequest$Builder force_delete(Boolean force_delete) {
		this.force_delete = force_delete;
		return this;
	}
}
