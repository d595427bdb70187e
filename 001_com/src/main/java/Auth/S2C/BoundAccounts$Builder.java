package Auth.S2C;

import Auth.C2S.OAuthRawInfo;
import java.util.Collections;
import java.util.List;

public final class BoundAccounts$Builder extends com.squareup.wire.Message.Builder<BoundAccounts> {
	public List<OAuthRawInfo> accounts;

	public BoundAccounts$Builder() {
	}

	public BoundAccounts$Builder(BoundAccounts message) {
		super(message);
		if (message != null) {
			this.accounts = message.accounts;
		}
	}

	public final BoundAccounts$Builder accounts(List<OAuthRawInfo> accounts) {
		this.accounts = checkForNulls(accounts);
		return this;
	}

	@Override
	public final BoundAccounts build() {
		return new BoundAccounts(accounts);
	}
}
