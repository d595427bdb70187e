/*
 * Immutable Wire message combining a required nested BoundAccount (tag 1), a required bytes
 * request id (tag 2) and an optional boolean (tag 3). It is built through BindRequest$Builder or
 * the public constructor. Equality and the cached hash cover all three fields in tag order.
 */
package AccountBinding;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class BindRequest extends Message {
	private static final long serialVersionUID = 0;

	public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
	/**
	 * The false default applies only to an absent flag on decode; an unset field here is null, so
	 * readers should treat null as this default.
	 */
	public static final Boolean DEFAULT_FORCE_DELETE = Boolean.valueOf(false);

	/**
	 * No datatype is given, so the field is encoded as the nested BoundAccount message.
	 */
	@ProtoField(label = Message.Label.REQUIRED, tag = 1)
	public final BoundAccount account;

	@ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.BYTES)
	public final ByteString request_id;

	@ProtoField(tag = 3, type = Message.Datatype.BOOL)
	public final Boolean force_delete;

	public BindRequest(BoundAccount account, ByteString requestId, Boolean forceDelete) {
		this.account = account;
		request_id = requestId;
		force_delete = forceDelete;
	}

	BindRequest(BindRequest$Builder builder) {
		this(builder.account, builder.request_id, builder.force_delete);
		// Carries the builder's unknown fields over.
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (object instanceof BindRequest == false) {
			return false;
		}
		BindRequest localBindRequest = (BindRequest) object;
		// The nested account is compared through BoundAccount.equals, so every one of its fields
		// takes part.
		if (equals(account, localBindRequest.account)) {
			if (equals(request_id, localBindRequest.request_id)) {
				if (equals(force_delete, localBindRequest.force_delete)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int i = hashCode;
		if (i == 0) {
			int j = 0;
			if (account != null) {
				j = account.hashCode();
			}
			int k = j * 37;
			int m = 0;
			if (request_id != null) {
				m = request_id.hashCode();
			}
			// Folds in order as ((account*37)+request_id)*37+force_delete, with nulls as 0; e.g.
			// hashes 1 and 2 with Boolean.FALSE (1237) give 39*37+1237 = 2680.
			int n = (k + m) * 37;
			int i1 = 0;
			if (force_delete != null) {
				i1 = force_delete.hashCode();
			}
			i = n + i1;
			hashCode = i;
		}
		return i;
	}
}
