/*
 * Immutable Wire message with a REQUIRED INT32 FromId plus optional Message and NickName strings,
 * Type and SubType integers and an Info BYTES field. It is created from plain values or from a
 * RemoteRequestAddBuddy$Builder, whose constructor path copies the six fields and then calls
 * setBuilder. equals compares all six fields and hashCode folds them in that same order, so equal
 * messages hash alike.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RemoteRequestAddBuddy extends Message {

	/**
	 * The constructors never assign any of these defaults; unset fields stay null.
	 */
	public static final String DEFAULT_MESSAGE = "";
	public static final String DEFAULT_NICKNAME = "";

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_FROMID = 0;
	public static final Integer DEFAULT_TYPE = 0;
	public static final okio.ByteString DEFAULT_INFO = okio.ByteString.EMPTY;
	public static final Integer DEFAULT_SUBTYPE = 0;

	/**
	 * Inside this class the simple name Message would resolve to the String field below instead of
	 * the Wire type, so the annotations spell out com.squareup.wire.Message.
	 */
	@ProtoField(label = com.squareup.wire.Message.Label.REQUIRED, type = com.squareup.wire.Message.Datatype.INT32, tag = 1)
	public final Integer FromId;

	@ProtoField(type = com.squareup.wire.Message.Datatype.STRING, tag = 2)
	public final String Message;

	@ProtoField(type = com.squareup.wire.Message.Datatype.STRING, tag = 3)
	public final String NickName;

	@ProtoField(type = com.squareup.wire.Message.Datatype.INT32, tag = 4)
	public final Integer Type;

	@ProtoField(type = com.squareup.wire.Message.Datatype.BYTES, tag = 5)
	public final okio.ByteString Info;

	@ProtoField(type = com.squareup.wire.Message.Datatype.INT32, tag = 6)
	public final Integer SubType;

	/**
	 * No REQUIRED check runs on this path, so a null FromId is stored as is.
	 */
	public RemoteRequestAddBuddy(Integer FromId, String Message, String NickName, Integer Type, okio.ByteString Info, Integer SubType) {
		this.FromId = FromId;
		this.Message = Message;
		this.NickName = NickName;
		this.Type = Type;
		this.Info = Info;
		this.SubType = SubType;
	}

	RemoteRequestAddBuddy(RemoteRequestAddBuddy$Builder builder) {
		this(builder.FromId, builder.Message, builder.NickName, builder.Type, builder.Info, builder.SubType);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RemoteRequestAddBuddy)) {
			return false;
		}
		RemoteRequestAddBuddy o = (RemoteRequestAddBuddy) other;
		// Info is compared through ByteString.equals, so messages with equal Info bytes match even
		// across distinct ByteString objects.
		return equals(FromId, o.FromId) && equals(Message, o.Message) && equals(NickName, o.NickName) && equals(Type, o.Type) && equals(Info, o.Info) && equals(SubType, o.SubType);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Cached in the inherited hashCode field; FromId 1 with the other five null gives
			// 1·37^5 = 69343957.
			result = FromId != null ? FromId.hashCode() : 0;
			result = result * 37 + (Message != null ? Message.hashCode() : 0);
			result = result * 37 + (NickName != null ? NickName.hashCode() : 0);
			result = result * 37 + (Type != null ? Type.hashCode() : 0);
			result = result * 37 + (Info != null ? Info.hashCode() : 0);
			result = result * 37 + (SubType != null ? SubType.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
