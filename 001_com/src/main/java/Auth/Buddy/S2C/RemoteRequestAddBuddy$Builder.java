/*
 * Builder for RemoteRequestAddBuddy holding six public fields, one setter per field, each
 * returning this for chaining; build() checks the REQUIRED FromId before creating the message, and
 * the builder keeps its values afterwards.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

public final class RemoteRequestAddBuddy$Builder extends com.squareup.wire.Message.Builder<RemoteRequestAddBuddy> {
	public Integer FromId;
	public String Message;
	public String NickName;
	public Integer Type;
	public okio.ByteString Info;
	public Integer SubType;

	public RemoteRequestAddBuddy$Builder() {
	}

	/**
	 * Null leaves all six fields null; otherwise each reference, the Info ByteString included, is
	 * copied from the message.
	 */
	public RemoteRequestAddBuddy$Builder(RemoteRequestAddBuddy message) {
		super(message);
		if (message != null) {
			this.FromId = message.FromId;
			this.Message = message.Message;
			this.NickName = message.NickName;
			this.Type = message.Type;
			this.Info = message.Info;
			this.SubType = message.SubType;
		}
	}

	public final RemoteRequestAddBuddy$Builder FromId(Integer FromId) {
		this.FromId = FromId;
		return this;
	}

	/**
	 * This setter stores the String field named Message, not anything from the Wire Message type.
	 */
	public final RemoteRequestAddBuddy$Builder Message(String Message) {
		this.Message = Message;
		return this;
	}

	public final RemoteRequestAddBuddy$Builder NickName(String NickName) {
		this.NickName = NickName;
		return this;
	}

	public final RemoteRequestAddBuddy$Builder Type(Integer Type) {
		this.Type = Type;
		return this;
	}

	public final RemoteRequestAddBuddy$Builder Info(okio.ByteString Info) {
		this.Info = Info;
		return this;
	}

	public final RemoteRequestAddBuddy$Builder SubType(Integer SubType) {
		this.SubType = SubType;
		return this;
	}

	@Override
	public final RemoteRequestAddBuddy build() {
		// Only FromId is REQUIRED, so Message, NickName, Type, Info and SubType may stay null.
		checkRequiredFields();
		return new RemoteRequestAddBuddy(this);
	}
}
