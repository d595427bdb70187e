/*
 * Immutable Wire protobuf message with two required strings, Provider and Account (tags 1 and 2),
 * and optional Content bytes (tag 3), built through OAuthRawInfo$Builder or the unchecked public
 * constructor.
 */
package Auth.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

@SuppressWarnings("rawtypes")
public final class OAuthRawInfo extends Message {

	public static final String DEFAULT_PROVIDER = "";
	public static final String DEFAULT_ACCOUNT = "";
	public static final okio.ByteString DEFAULT_CONTENT = okio.ByteString.EMPTY;
	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
	public final String Provider;
	@ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
	public final String Account;
	@ProtoField(tag = 3, type = Message.Datatype.BYTES)
	public final okio.ByteString Content;

	OAuthRawInfo(OAuthRawInfo$Builder builder) {
		this(builder.Provider, builder.Account, builder.Content);
		setBuilder(builder);
	}

	public OAuthRawInfo(final String Provider, final String Account,
			final okio.ByteString Content) {
		this.Provider = Provider;
		this.Account = Account;
		this.Content = Content;
	}

	@Override
	public final boolean equals(final Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof OAuthRawInfo)) {
			return false;
		}
		OAuthRawInfo o = (OAuthRawInfo) other;
		// Two messages are equal when all three fields match, with null matching only null.
		return equals(Provider, o.Provider) && equals(Account, o.Account)
				&& equals(Content, o.Content);
	}

	@Override
	public final int hashCode() {
		// Example: Provider "a" (97), Account "b" (98) and Content null give 97*37 + 98 = 3687,
		// then 3687*37 = 136419. If all fields are null the hash is zero, which the cache treats
		// as unset, so it is recomputed each time.
		int result = hashCode;
		if (result == 0) {
			result = Provider != null ? Provider.hashCode() : 0;
			result = result * 37 + (Account != null ? Account.hashCode() : 0);
			result = result * 37 + (Content != null ? Content.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	private static final long serialVersionUID = 0L;

}
