/*
 * Mutable builder for RemoteP2PRequest: each setter stores its argument and returns this so calls
 * chain, and build() checks the REQUIRED fields before passing the builder to the message's
 * package-private constructor. build() does not clear the fields, so one builder can produce
 * several messages.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

public final class RemoteP2PRequest$Builder extends Message.Builder<RemoteP2PRequest> {
	public Integer FromId;
	public String Action;
	public okio.ByteString Parameter;
	public String Token;
	public String Address;

	public RemoteP2PRequest$Builder() {
	}

	/**
	 * A null message leaves every field null; otherwise the five references are copied, the
	 * ByteString included.
	 */
	public RemoteP2PRequest$Builder(RemoteP2PRequest message) {
		super(message);
		if (message != null) {
			this.FromId = message.FromId;
			this.Action = message.Action;
			this.Parameter = message.Parameter;
			this.Token = message.Token;
			this.Address = message.Address;
		}
	}

	public final RemoteP2PRequest$Builder FromId(Integer FromId) {
		this.FromId = FromId;
		return this;
	}

	public final RemoteP2PRequest$Builder Action(String Action) {
		this.Action = Action;
		return this;
	}

	public final RemoteP2PRequest$Builder Parameter(okio.ByteString Parameter) {
		this.Parameter = Parameter;
		return this;
	}

	public final RemoteP2PRequest$Builder Token(String Token) {
		this.Token = Token;
		return this;
	}

	public final RemoteP2PRequest$Builder Address(String Address) {
		this.Address = Address;
		return this;
	}

	@Override
	public final RemoteP2PRequest build() {
		// Wire's check throws when FromId or Action is still null, so both must be set before
		// building.
		checkRequiredFields();
		return new RemoteP2PRequest(this);
	}
}
