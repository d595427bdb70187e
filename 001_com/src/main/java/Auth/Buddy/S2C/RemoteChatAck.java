/*
 * Immutable Wire message with two REQUIRED INT32 fields, FromId (tag 1) and MsgId (tag 2); because
 * MsgId is 32-bit it cannot hold values above Integer.MAX_VALUE.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RemoteChatAck extends Message {

	public static final Integer DEFAULT_FROMID = 0;
	/**
	 * An Integer default, matching the INT32 type of MsgId.
	 */
	public static final Integer DEFAULT_MSGID = 0;

	private static final long serialVersionUID = 0L;

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 1)
	public final Integer FromId;

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 2)
	public final Integer MsgId;

	public RemoteChatAck(Integer FromId, Integer MsgId) {
		this.FromId = FromId;
		this.MsgId = MsgId;
	}

	RemoteChatAck(RemoteChatAck$Builder builder) {
		this(builder.FromId, builder.MsgId);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RemoteChatAck)) {
			return false;
		}
		RemoteChatAck o = (RemoteChatAck) other;
		return equals(FromId, o.FromId) && equals(MsgId, o.MsgId);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Zero in the inherited hashCode field means not yet computed; FromId 1 and MsgId 2
			// hash to 1·37 + 2 = 39.
			result = FromId != null ? FromId.hashCode() : 0;
			result = result * 37 + (MsgId != null ? MsgId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
