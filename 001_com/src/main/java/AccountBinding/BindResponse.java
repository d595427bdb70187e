/*
 * Immutable Wire message pairing a required bytes request id (tag 1) with an optional nested
 * BoundAccount (tag 2). It is created via BindResponse$Builder or directly, and equality and
 * cached hashing cover both fields.
 */
package AccountBinding;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class BindResponse extends Message {
	private static final long serialVersionUID = 0;

	public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
	public final ByteString request_id;

	/**
	 * Optional, so a response may carry no account, and the field is then null.
	 */
	@ProtoField(tag = 2)
	public final BoundAccount account;

	public BindResponse(ByteString requestId, BoundAccount account) {
		request_id = requestId;
		this.account = account;
	}

	BindResponse(BindResponse$Builder builder) {
		this(builder.request_id, builder.account);
		// Keeps the builder's unknown fields.
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (object instanceof BindResponse == false) {
			return false;
		}
		BindResponse localBindResponse = (BindResponse) object;
		if (equals(request_id, localBindResponse.request_id)) {
			if (equals(account, localBindResponse.account)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int i = hashCode;
		if (i == 0) {
			int j = 0;
			if (request_id != null) {
				j = request_id.hashCode();
			}
			// Hash is request_id*37 + account, with nulls as 0; e.g. 4 and 6 give 154.
			int k = j * 37;
			int m = 0;
			if (account != null) {
				m = account.hashCode();
			}
			i = k + m;
			hashCode = i;
		}
		return i;
	}
}
