/*
 * Immutable Wire message listing zero or more BoundAccount entries (repeated tag 1) together with
 * a required bytes request id (tag 2). The constructor takes an immutable copy of the list, so
 * later changes to the caller's or builder's list do not show through. Equality and the cached
 * hash cover both fields.
 */
package AccountBinding;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import java.util.Collections;
import java.util.List;

public final class BoundedAccountsResponse extends Message {
	private static final long serialVersionUID = 0;

	public static final List<BoundAccount> DEFAULT_ACCOUNTS = Collections.emptyList();
	public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;

	/**
	 * A REPEATED message field names its element class here because the list's generic type is
	 * erased at runtime.
	 */
	@ProtoField(label = Message.Label.REPEATED, messageType = BoundAccount.class, tag = 1)
	public final List<BoundAccount> accounts;

	@ProtoField(tag = 2, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
	public final ByteString request_id;

	public BoundedAccountsResponse(List<BoundAccount> accounts, ByteString requestId) {
		// Stores an immutable copy instead of the given list, so the message cannot be changed
		// through that list.
		this.accounts = immutableCopyOf(accounts);
		request_id = requestId;
	}

	BoundedAccountsResponse(BoundedAccountsResponse$Builder builder) {
		this(builder.accounts, builder.request_id);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (object instanceof BoundedAccountsResponse == false) {
			return false;
		}
		BoundedAccountsResponse localBoundedAccountsResponse = (BoundedAccountsResponse) object;
		if (equals(accounts, localBoundedAccountsResponse.accounts)) {
			if (equals(request_id, localBoundedAccountsResponse.request_id)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int i = hashCode;
		if (i == 0) {
			// A null list counts as 1, which equals an empty list's hashCode, so both hash alike;
			// e.g. a null list and a null id give 1*37+0 = 37.
			int j = 1;
			if (accounts != null) {
				j = accounts.hashCode();
			}
			int k = j * 37;
			int m = 0;
			if (request_id != null) {
				m = request_id.hashCode();
			}
			i = k + m;
			hashCode = i;
		}
		return i;
	}
}
