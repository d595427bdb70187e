package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class ClubChat extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT64)
	public final Long MsgId;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer FromUserId;
	@ProtoField(tag = 3, type = Message.Datatype.BYTES)
	public final ByteString Msg;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer Type;
	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer ClubId;
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public final String MetaTag;
	@ProtoField(tag = 7, type = Message.Datatype.INT32)
	public final Integer Timestamp;
	@ProtoField(tag = 8, type = Message.Datatype.STRING)
	public final String SubMetaTag;
	@ProtoField(tag = 9, type = Message.Datatype.BYTES)
	public final ByteString Options;

	public ClubChat(Long MsgId, Integer FromUserId, ByteString Msg, Integer Type, Integer ClubId, String MetaTag, Integer Timestamp, String SubMetaTag, ByteString Options) {
		this.MsgId = MsgId;
		this.FromUserId = FromUserId;
		this.Msg = Msg;
		this.Type = Type;
		this.ClubId = ClubId;
		this.MetaTag = MetaTag;
		this.Timestamp = Timestamp;
		this.SubMetaTag = SubMetaTag;
		this.Options = Options;
	}

	ClubChat(ClubChat$Builder builder) {
		this(builder.MsgId, builder.FromUserId, builder.Msg, builder.Type, builder.ClubId, builder.MetaTag, builder.Timestamp, builder.SubMetaTag, builder.Options);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ClubChat)) {
			return false;
		}
		ClubChat o = (ClubChat) other;
		return equals(MsgId, o.MsgId)
				&& equals(FromUserId, o.FromUserId)
				&& equals(Msg, o.Msg)
				&& equals(Type, o.Type)
				&& equals(ClubId, o.ClubId)
				&& equals(MetaTag, o.MetaTag)
				&& equals(Timestamp, o.Timestamp)
				&& equals(SubMetaTag, o.SubMetaTag)
				&& equals(Options, o.Options);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (MsgId != null ? MsgId.hashCode() : 0);
			result = result * 37 + (FromUserId != null ? FromUserId.hashCode() : 0);
			result = result * 37 + (Msg != null ? Msg.hashCode() : 0);
			result = result * 37 + (Type != null ? Type.hashCode() : 0);
			result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
			result = result * 37 + (MetaTag != null ? MetaTag.hashCode() : 0);
			result = result * 37 + (Timestamp != null ? Timestamp.hashCode() : 0);
			result = result * 37 + (SubMetaTag != null ? SubMetaTag.hashCode() : 0);
			result = result * 37 + (Options != null ? Options.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
