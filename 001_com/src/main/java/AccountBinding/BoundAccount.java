/*
 * Immutable Wire message with required provider and account strings (tags 1 and 2) and an optional
 * bytes parameter (tag 3). It is nested inside BindRequest, BindResponse and
 * BoundedAccountsResponse, so its equals and cached hashCode feed into theirs.
 */
package AccountBinding;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class BoundAccount extends Message {
	private static final long serialVersionUID = 0;

	/**
	 * Empty defaults for fields that are absent on decode; the constructor leaves unset fields
	 * null.
	 */
	public static final String DEFAULT_PROVIDER = "";
	public static final String DEFAULT_ACCOUNT = "";
	public static final ByteString DEFAULT_PARAMETER = ByteString.EMPTY;

	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
	public final String provider;

	@ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
	public final String account;

	@ProtoField(tag = 3, type = Message.Datatype.BYTES)
	public final ByteString parameter;

	public BoundAccount(String provider, String account, ByteString parameter) {
		this.provider = provider;
		this.account = account;
		this.parameter = parameter;
	}

	BoundAccount(BoundAccount$Builder builder) {
		this(builder.provider, builder.account, builder.parameter);
		// Transfers the builder's unknown fields.
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (object instanceof BoundAccount == false) {
			return false;
		}
		BoundAccount localBoundAccount = (BoundAccount) object;
		// All three fields must match, compared null-safely in tag order.
		if (equals(provider, localBoundAccount.provider)) {
			if (equals(account, localBoundAccount.account)) {
				if (equals(parameter, localBoundAccount.parameter)) {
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
			if (provider != null) {
				j = provider.hashCode();
			}
			int k = j * 37;
			int m = 0;
			if (account != null) {
				m = account.hashCode();
			}
			// Computes ((provider*37)+account)*37+parameter; e.g. provider "a" (97), an empty
			// account (0) and a null parameter give 3589*37 = 132793.
			int n = (k + m) * 37;
			int i1 = 0;
			if (parameter != null) {
				i1 = parameter.hashCode();
			}
			i = n + i1;
			hashCode = i;
		}
		return i;
	}
}
