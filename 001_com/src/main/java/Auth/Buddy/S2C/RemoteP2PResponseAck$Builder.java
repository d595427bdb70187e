/*
 * Builder for RemoteP2PResponseAck holding only Action, Parameter and Token; setters chain by
 * returning this, and build() runs the required-field check first.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

public final class RemoteP2PResponseAck$Builder extends Message.Builder<RemoteP2PResponseAck> {
	public String Action;
	public okio.ByteString Parameter;
	public String Token;

	public RemoteP2PResponseAck$Builder() {
	}

	public RemoteP2PResponseAck$Builder(RemoteP2PResponseAck message) {
		super(message);
		if (message != null) {
			this.Action = message.Action;
			this.Parameter = message.Parameter;
			this.Token = message.Token;
		}
	}

	public final RemoteP2PResponseAck$Builder Action(String Action) {
		this.Action = Action;
		return this;
	}

	public final RemoteP2PResponseAck$Builder Parameter(okio.ByteString Parameter) {
		this.Parameter = Parameter;
		return this;
	}

	public final RemoteP2PResponseAck$Builder Token(String Token) {
		this.Token = Token;
		return this;
	}

	@Override
	public final RemoteP2PResponseAck build() {
		// Only Action is REQUIRED, so a builder with just Action set builds, while one with only
		// Parameter or Token set throws.
		checkRequiredFields();
		return new RemoteP2PResponseAck(this);
	}
}
