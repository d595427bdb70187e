/*
 * Immutable Wire message with the same five fields and tags as RemoteP2PRequest: REQUIRED FromId
 * and Action, an optional BYTES Parameter and optional Token and Address strings. It is made from
 * plain values or from a RemoteP2PResponse$Builder, and equals and hashCode both cover all five
 * fields in declaration order.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RemoteP2PResponse extends Message {

	public static final String DEFAULT_ACTION = "";
	public static final String DEFAULT_TOKEN = "";
	public static final String DEFAULT_ADDRESS = "";

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_FROMID = 0;
	/**
	 * ByteString.EMPTY is a zero-length value, but like the other defaults it is never assigned by
	 * the constructors.
	 */
	public static final okio.ByteString DEFAULT_PARAMETER = okio.ByteString.EMPTY;

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 1)
	public final Integer FromId;

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.STRING, tag = 2)
	public final String Action;

	@ProtoField(type = Message.Datatype.BYTES, tag = 3)
	public final okio.ByteString Parameter;

	@ProtoField(type = Message.Datatype.STRING, tag = 4)
	public final String Token;

	@ProtoField(type = Message.Datatype.STRING, tag = 5)
	public final String Address;

	/**
	 * Stores the values as given without checking REQUIRED fields; only the builder path runs that
	 * check.
	 */
	public RemoteP2PResponse(Integer FromId, String Action, okio.ByteString Parameter, String Token, String Address) {
		this.FromId = FromId;
		this.Action = Action;
		this.Parameter = Parameter;
		this.Token = Token;
		this.Address = Address;
	}

	RemoteP2PResponse(RemoteP2PResponse$Builder builder) {
		this(builder.FromId, builder.Action, builder.Parameter, builder.Token, builder.Address);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RemoteP2PResponse)) {
			return false;
		}
		RemoteP2PResponse o = (RemoteP2PResponse) other;
		// Parameter uses ByteString.equals, so equal byte content matches even across different
		// ByteString instances.
		return equals(FromId, o.FromId) && equals(Action, o.Action) && equals(Parameter, o.Parameter) && equals(Token, o.Token) && equals(Address, o.Address);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Cached in the inherited field, where 0 means not computed; FromId 2 with the rest
			// null gives 2·37^4 = 3748322.
			result = FromId != null ? FromId.hashCode() : 0;
			result = result * 37 + (Action != null ? Action.hashCode() : 0);
			result = result * 37 + (Parameter != null ? Parameter.hashCode() : 0);
			result = result * 37 + (Token != null ? Token.hashCode() : 0);
			result = result * 37 + (Address != null ? Address.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
