package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class ClubSysMsg extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer ClubId;
	@ProtoField(tag = 2, type = Message.Datatype.INT64)
	public final Long MsgId;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer Timestamp;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer OpId;
	@ProtoField(tag = 5, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
	public final List<Integer> UserIds;
	@ProtoField(tag = 6, type = Message.Datatype.INT32)
	public final Integer MsgCode;
	@ProtoField(tag = 7, type = Message.Datatype.INT32)
	public final Integer MemberVersion;
	@ProtoField(tag = 8, type = Message.Datatype.BYTES)
	public final ByteString Noti;
	@ProtoField(tag = 9, type = Message.Datatype.BOOL)
	public final Boolean HasNoti;

	public ClubSysMsg(Integer ClubId, Long MsgId, Integer Timestamp, Integer OpId, List<Integer> UserIds, Integer MsgCode, Integer MemberVersion, ByteString Noti, Boolean HasNoti) {
		this.ClubId = ClubId;
		this.MsgId = MsgId;
		this.Timestamp = Timestamp;
		this.OpId = OpId;
		this.UserIds = immutableCopyOf(UserIds);
		this.MsgCode = MsgCode;
		this.MemberVersion = MemberVersion;
		this.Noti = Noti;
		this.HasNoti = HasNoti;
	}

	ClubSysMsg(ClubSysMsg$Builder builder) {
		this(builder.ClubId, builder.MsgId, builder.Timestamp, builder.OpId, builder.UserIds, builder.MsgCode, builder.MemberVersion, builder.Noti, builder.HasNoti);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ClubSysMsg)) {
			return false;
		}
		ClubSysMsg o = (ClubSysMsg) other;
		return equals(ClubId, o.ClubId)
				&& equals(MsgId, o.MsgId)
				&& equals(Timestamp, o.Timestamp)
				&& equals(OpId, o.OpId)
				&& equals(UserIds, o.UserIds)
				&& equals(MsgCode, o.MsgCode)
				&& equals(MemberVersion, o.MemberVersion)
				&& equals(Noti, o.Noti)
				&& equals(HasNoti, o.HasNoti);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (ClubId != null ? ClubId.hashCode() : 0);
			result = result * 37 + (MsgId != null ? MsgId.hashCode() : 0);
			result = result * 37 + (Timestamp != null ? Timestamp.hashCode() : 0);
			result = result * 37 + (OpId != null ? OpId.hashCode() : 0);
			result = result * 37 + (UserIds != null ? UserIds.hashCode() : 1);
			result = result * 37 + (MsgCode != null ? MsgCode.hashCode() : 0);
			result = result * 37 + (MemberVersion != null ? MemberVersion.hashCode() : 0);
			result = result * 37 + (Noti != null ? Noti.hashCode() : 0);
			result = result * 37 + (HasNoti != null ? HasNoti.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
