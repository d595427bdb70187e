/*
 * Mutable builder for RemoteP2PResponse with the same five fields as the request builder; every
 * setter returns this for chaining, and build() validates the REQUIRED fields before constructing
 * the message.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

public final class RemoteP2PResponse$Builder extends Message.Builder<RemoteP2PResponse> {
	public Integer FromId;
	public String Action;
	public okio.ByteString Parameter;
	public String Token;
	public String Address;

	public RemoteP2PResponse$Builder() {
	}

	/**
	 * The field copies run only for a non-null message, so passing null leaves all five fields
	 * null, as the empty constructor does.
	 */
	public RemoteP2PResponse$Builder(RemoteP2PResponse message) {
		super(message);
		if (message != null) {
			this.FromId = message.FromId;
			this.Action = message.Action;
			this.Parameter = message.Parameter;
			this.Token = message.Token;
			this.Address = message.Address;
		}
	}

	public final RemoteP2PResponse$Builder FromId(Integer FromId) {
		this.FromId = FromId;
		return this;
	}

	public final RemoteP2PResponse$Builder Action(String Action) {
		this.Action = Action;
		return this;
	}

	public final RemoteP2PResponse$Builder Parameter(okio.ByteString Parameter) {
		this.Parameter = Parameter;
		return this;
	}

	public final RemoteP2PResponse$Builder Token(String Token) {
		this.Token = Token;
		return this;
	}

	public final RemoteP2PResponse$Builder Address(String Address) {
		this.Address = Address;
		return this;
	}

	@Override
	public final RemoteP2PResponse build() {
		// Throws when FromId or Action is unset; Parameter, Token and Address may stay null.
		checkRequiredFields();
		return new RemoteP2PResponse(this);
	}
}
