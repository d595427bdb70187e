package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ClubBuzzSysMsg extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer ClubId;
	@ProtoField(tag = 2, type = Message.Datatype.INT64)
	public final Long Buzzid;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer OpId;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer Timestamp;
	@ProtoField(tag = 5)
	public final BuzzInfo BuzzInfo;
	@ProtoField(tag = 6, type = Message.Datatype.INT64)
	public final Long MsgId;
	@ProtoField(tag = 7, type = Message.Datatype.INT64)
	public final Long MsgCode;

	public ClubBuzzSysMsg(Integer ClubId, Long Buzzid, Integer OpId, Integer Timestamp, BuzzInfo BuzzInfo, Long MsgId, Long MsgCode) {
		this.ClubId = ClubId;
		this.Buzzid = Buzzid;
		this.OpId = OpId;
		this.Timestamp = Timestamp;
		this.BuzzInfo = BuzzInfo;
		this.MsgId = MsgId;
		this.MsgCode = MsgCode;
	}

	ClubBuzzSysMsg(ClubBuzzSysMsg$Builder builder) {
		this(builder.ClubId, builder.Buzzid, builder.OpId, builder.Timestamp, builder.BuzzInfo, builder.MsgId, builder.MsgCode);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ClubBuzzSysMsg)) {
			return false;
		}
		ClubBuzzSysMsg o = (ClubBuzzSysMsg) other;
		return equals(ClubId, o.ClubId)
				&& equals(Buzzid, o.Buzzid)
				&& equals(OpId, o.OpId)
				&& equals(Timestamp, o.Timestamp)
				&& equals(BuzzInfo, o.BuzzInfo)
				&& equals(MsgId, o.MsgId)
				&& equals(MsgCode, o.MsgCode);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (ClubId != null ? ClubId.hashCode() : 0);
			result = result * 37 + (Buzzid != null ? Buzzid.hashCode() : 0);
			result = result * 37 + (OpId != null ? OpId.hashCode() : 0);
			result = result * 37 + (Timestamp != null ? Timestamp.hashCode() : 0);
			result = result * 37 + (BuzzInfo != null ? BuzzInfo.hashCode() : 0);
			result = result * 37 + (MsgId != null ? MsgId.hashCode() : 0);
			result = result * 37 + (MsgCode != null ? MsgCode.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
