/*
 * Mutable builder for OAuthRawInfo. Chained setters fill Provider, Account and Content, and
 * build() runs the Wire required-field check, which needs Provider and Account set, before
 * constructing the message. A null source message in the copy constructor leaves all three fields
 * null.
 */
package Auth.C2S;

import com.squareup.wire.Message;

public final class OAuthRawInfo$Builder extends Message.Builder<OAuthRawInfo> {

	public String Provider;
	public String Account;
	public okio.ByteString Content;

	public OAuthRawInfo$Builder() {
	}

	public OAuthRawInfo$Builder(final OAuthRawInfo message) {
		super(message);
		if (message == null) {
			return;
		}
		Provider = message.Provider;
		Account = message.Account;
		Content = message.Content;
	}

	public final OAuthRawInfo$Builder Provider(final String Provider) {
		this.Provider = Provider;
		return this;
	}

	public final OAuthRawInfo$Builder Account(final String Account) {
		this.Account = Account;
		return this;
	}

	public final OAuthRawInfo$Builder Content(final okio.ByteString Content) {
		this.Content = Content;
		return this;
	}

	@Override
	public final OAuthRawInfo build() {
		checkRequiredFields();
		return new OAuthRawInfo(this);
	}
}
