/*
 * Immutable Wire message carrying Action, Parameter and Token but no FromId; its tags 2 to 4 match
 * those of the same fields in RemoteP2PResponse. It is built from plain values or from a
 * RemoteP2PResponseAck$Builder, and equals and hashCode cover the three fields in the same order.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RemoteP2PResponseAck extends Message {

	public static final String DEFAULT_ACTION = "";
	public static final String DEFAULT_TOKEN = "";

	private static final long serialVersionUID = 0L;

	public static final okio.ByteString DEFAULT_PARAMETER = okio.ByteString.EMPTY;

	/**
	 * Numbering starts at tag 2; no field here uses tag 1.
	 */
	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.STRING, tag = 2)
	public final String Action;

	@ProtoField(type = Message.Datatype.BYTES, tag = 3)
	public final okio.ByteString Parameter;

	@ProtoField(type = Message.Datatype.STRING, tag = 4)
	public final String Token;

	/**
	 * Stores the three values as given; a null Action passes here, since only build() checks it.
	 */
	public RemoteP2PResponseAck(String Action, okio.ByteString Parameter, String Token) {
		this.Action = Action;
		this.Parameter = Parameter;
		this.Token = Token;
	}

	RemoteP2PResponseAck(RemoteP2PResponseAck$Builder builder) {
		this(builder.Action, builder.Parameter, builder.Token);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RemoteP2PResponseAck)) {
			return false;
		}
		RemoteP2PResponseAck o = (RemoteP2PResponseAck) other;
		return equals(Action, o.Action) && equals(Parameter, o.Parameter) && equals(Token, o.Token);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The hash starts from Action instead of FromId; Action "a" with Parameter and Token
			// null gives 97·37·37 = 132793.
			result = Action != null ? Action.hashCode() : 0;
			result = result * 37 + (Parameter != null ? Parameter.hashCode() : 0);
			result = result * 37 + (Token != null ? Token.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
