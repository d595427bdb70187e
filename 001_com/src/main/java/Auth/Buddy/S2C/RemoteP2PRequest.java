/*
 * Immutable Wire message of five fields, built either from plain values or from a
 * RemoteP2PRequest$Builder. The builder path assigns the fields through the public constructor and
 * then calls setBuilder; the public constructor alone runs no required-field check. equals
 * compares all five fields and hashCode combines them in the same order, so equal messages hash
 * alike.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * FromId and Action are required. Parameter is a BYTES field held as okio.ByteString; Token and Address are
 * optional strings.
 */
public final class RemoteP2PRequest extends Message {

	/**
	 * As with every default here, the constructors never assign these, so an unset Token or
	 * Address stays null.
	 */
	public static final String DEFAULT_ACTION = "";
	public static final String DEFAULT_TOKEN = "";
	public static final String DEFAULT_ADDRESS = "";

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_FROMID = 0;
	/**
	 * The only default here that is not a literal. It is read from okio.ByteString and never applied by the
	 * constructor.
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
	 * Values are stored as given with no REQUIRED check, so on this path a null FromId or Action
	 * is kept as null.
	 */
	public RemoteP2PRequest(Integer FromId, String Action, okio.ByteString Parameter, String Token, String Address) {
		this.FromId = FromId;
		this.Action = Action;
		this.Parameter = Parameter;
		this.Token = Token;
		this.Address = Address;
	}

	RemoteP2PRequest(RemoteP2PRequest$Builder builder) {
		this(builder.FromId, builder.Action, builder.Parameter, builder.Token, builder.Address);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RemoteP2PRequest)) {
			return false;
		}
		RemoteP2PRequest o = (RemoteP2PRequest) other;
		// Parameter is compared through ByteString.equals, so two distinct ByteString objects
		// holding the same bytes count as equal.
		return equals(FromId, o.FromId) && equals(Action, o.Action) && equals(Parameter, o.Parameter) && equals(Token, o.Token) && equals(Address, o.Address);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Cached in the inherited hashCode field; FromId 1 with the four other fields null
			// gives 1·37^4 = 1874161.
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
