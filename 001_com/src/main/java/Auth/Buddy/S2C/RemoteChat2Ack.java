/*
 * Immutable Wire message pairing a REQUIRED INT32 FromId with a REQUIRED INT64 MsgId, so MsgId is
 * a Long here, while in RemoteChatAck it is an Integer.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RemoteChat2Ack extends Message {

	public static final Integer DEFAULT_FROMID = 0;
	public static final Long DEFAULT_MSGID = 0L;

	private static final long serialVersionUID = 0L;

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 1)
	public final Integer FromId;

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 2)
	public final Long MsgId;

	public RemoteChat2Ack(Integer FromId, Long MsgId) {
		this.FromId = FromId;
		this.MsgId = MsgId;
	}

	RemoteChat2Ack(RemoteChat2Ack$Builder builder) {
		this(builder.FromId, builder.MsgId);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RemoteChat2Ack)) {
			return false;
		}
		RemoteChat2Ack o = (RemoteChat2Ack) other;
		return equals(FromId, o.FromId) && equals(MsgId, o.MsgId);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Cached like the other messages: FromId 1 and MsgId 2L give 1·37 + 2 = 39, since
			// Integer and Long hash small values to themselves.
			result = FromId != null ? FromId.hashCode() : 0;
			result = result * 37 + (MsgId != null ? MsgId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
