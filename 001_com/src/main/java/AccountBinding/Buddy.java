/*
 * Immutable Wire message with a required int32 userId (tag 1) and optional account, name and
 * provider strings (tags 2 to 4). It is built from Buddy$Builder or the public constructor. equals
 * compares all four fields null-safely, and hashCode folds them in tag order and caches the
 * result.
 */
package AccountBinding;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Buddy extends Message {
	private static final long serialVersionUID = 0;

	public static final Integer DEFAULT_USERID = Integer.valueOf(0);
	public static final String DEFAULT_ACCOUNT = "";
	public static final String DEFAULT_NAME = "";
	/**
	 * Unlike the other string defaults, provider defaults to "mobile" when absent on decode; the
	 * constructor does not apply it, so an unset provider is null.
	 */
	public static final String DEFAULT_PROVIDER = "mobile";

	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
	public final Integer userId;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String account;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public final String name;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public final String provider;

	public Buddy(Integer userId, String account, String name, String provider) {
		this.userId = userId;
		this.account = account;
		this.name = name;
		this.provider = provider;
	}

	Buddy(Buddy$Builder builder) {
		this(builder.userId, builder.account, builder.name, builder.provider);
		// Copies the builder's unknown fields into the message.
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (object instanceof Buddy == false) {
			return false;
		}
		Buddy localBuddy = (Buddy) object;
		if (equals(userId, localBuddy.userId)) {
			if (equals(account, localBuddy.account)) {
				if (equals(name, localBuddy.name)) {
					if (equals(provider, localBuddy.provider)) {
						return true;
					}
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
			if (userId != null) {
				j = userId.hashCode();
			}
			int k = j * 37;
			int m = 0;
			if (account != null) {
				m = account.hashCode();
			}
			// Each step multiplies by 37 and then adds the next field's hash; e.g. userId 1 with
			// the rest null gives ((1*37)*37)*37 = 50653.
			int n = (k + m) * 37;
			int i1 = 0;
			if (name != null) {
				i1 = name.hashCode();
			}
			int i2 = (n + i1) * 37;
			int i3 = 0;
			if (provider != null) {
				i3 = provider.hashCode();
			}
			i = i2 + i3;
			hashCode = i;
		}
		return i;
	}
}
