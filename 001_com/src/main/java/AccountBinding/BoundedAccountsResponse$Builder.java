/*
 * Builder for BoundedAccountsResponse holding a list of BoundAccount entries and a request id.
 * build() requires the request id, and the message then takes its own copy of the list.
 */
package AccountBinding;

import com.squareup.wire.Message;

import okio.ByteString;

import java.util.ArrayList;
import java.util.List;

public final class BoundedAccountsResponse$Builder extends
		Message.Builder<BoundedAccountsResponse> {
	public List<BoundAccount> accounts;
	public ByteString request_id;

	public BoundedAccountsResponse$Builder() {
	}

	/**
	 * Copies the list into a new ArrayList so later builder edits do not touch the source message;
	 * a null list stays null.
	 */
	public BoundedAccountsResponse$Builder(BoundedAccountsResponse message) {
		super(message);
		if (message != null) {
			accounts = message.accounts == null ? null : new ArrayList<>(message.accounts);
			request_id = message.request_id;
		}
	}

	@Override
	public final BoundedAccountsResponse build() {
		// Only request_id can fail this check; the repeated list is never required.
		checkRequiredFields();
		return new BoundedAccountsResponse(this);
	}

	public final BoundedAccountsResponse$Builder accounts(
			List<BoundAccount> accountList) {
		// checkForNulls rejects a list that contains null elements and otherwise keeps the
		// caller's list as given.
		accounts = checkForNulls(accountList);
		return this;
	}

	public final BoundedAccountsResponse$Builder request_id(ByteString request_id) {
		this.request_id = request_id;
		return this;
	}
}
