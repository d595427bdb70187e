/*
 * Immutable Wire protobuf message holding six numeric fields, of which only FromId (tag 1) is
 * marked REQUIRED. An instance is made either directly from field values or from a
 * RemoteAddBuddyResult$Builder, whose fields the package-private constructor copies before passing
 * the builder to the base class. equals and hashCode walk the same six fields in the same order,
 * so messages with equal values also hash alike.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RemoteAddBuddyResult extends Message {

	/**
	 * The constructors never substitute these defaults; a field left unset stays null.
	 */
	public static final Integer DEFAULT_FROMID = 0;
	public static final Integer DEFAULT_ACTION = 0;
	public static final Integer DEFAULT_TYPE = 0;
	/**
	 * MsgId is the only INT64 field here, so its default is a Long.
	 */
	public static final Long DEFAULT_MSGID = 0L;
	public static final Integer DEFAULT_TIMESTAMP = 0;
	public static final Integer DEFAULT_SUBTYPE = 0;

	private static final long serialVersionUID = 0L;

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 1)
	public final Integer FromId;

	@ProtoField(type = Message.Datatype.INT32, tag = 2)
	public final Integer Action;

	@ProtoField(type = Message.Datatype.INT32, tag = 3)
	public final Integer Type;

	@ProtoField(type = Message.Datatype.INT64, tag = 4)
	public final Long MsgId;

	@ProtoField(type = Message.Datatype.INT32, tag = 5)
	public final Integer Timestamp;

	@ProtoField(type = Message.Datatype.INT32, tag = 6)
	public final Integer SubType;

	public RemoteAddBuddyResult(Integer FromId, Integer Action, Integer Type, Long MsgId, Integer Timestamp, Integer SubType) {
		this.FromId = FromId;
		this.Action = Action;
		this.Type = Type;
		this.MsgId = MsgId;
		this.Timestamp = Timestamp;
		this.SubType = SubType;
	}

	RemoteAddBuddyResult(RemoteAddBuddyResult$Builder builder) {
		this(builder.FromId, builder.Action, builder.Type, builder.MsgId, builder.Timestamp, builder.SubType);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RemoteAddBuddyResult)) {
			return false;
		}
		RemoteAddBuddyResult o = (RemoteAddBuddyResult) other;
		return equals(FromId, o.FromId) && equals(Action, o.Action) && equals(Type, o.Type) && equals(MsgId, o.MsgId) && equals(Timestamp, o.Timestamp) && equals(SubType, o.SubType);
	}

	@Override
	public final int hashCode() {
		// The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
		// message whose hash really sums to 0 is recomputed on every call. Null fields add 0.
		// Example: FromId 1 with all others null gives 1·37^5 = 69343957.
		int result = hashCode;
		if (result == 0) {
			result = FromId != null ? FromId.hashCode() : 0;
			result = result * 37 + (Action != null ? Action.hashCode() : 0);
			result = result * 37 + (Type != null ? Type.hashCode() : 0);
			result = result * 37 + (MsgId != null ? MsgId.hashCode() : 0);
			result = result * 37 + (Timestamp != null ? Timestamp.hashCode() : 0);
			result = result * 37 + (SubType != null ? SubType.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
