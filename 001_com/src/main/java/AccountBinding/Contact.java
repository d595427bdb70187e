/*
 * Immutable Wire message with a required account string (tag 1) and an optional name string (tag
 * 2), built directly or from Contact$Builder. Equality and a cached hash cover both fields.
 */
package AccountBinding;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Contact extends Message {
	private static final long serialVersionUID = 0;

	/**
	 * Defaults for absent fields on decode; the constructor keeps nulls as given.
	 */
	public static final String DEFAULT_ACCOUNT = "";
	public static final String DEFAULT_NAME = "";

	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
	public final String account;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String name;

	public Contact(String account, String name) {
		this.account = account;
		this.name = name;
	}

	Contact(Contact$Builder builder) {
		this(builder.account, builder.name);
		// Carries the builder's unknown fields over.
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (object instanceof Contact == false) {
			return false;
		}
		Contact localContact = (Contact) object;
		if (equals(account, localContact.account)) {
			if (equals(name, localContact.name)) {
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
			if (account != null) {
				j = account.hashCode();
			}
			// Hash is account*37 + name, with nulls as 0; e.g. an empty account and name "a" give
			// 0*37 + 97 = 97.
			int k = j * 37;
			int m = 0;
			if (name != null) {
				m = name.hashCode();
			}
			i = k + m;
			hashCode = i;
		}
		return i;
	}
}
