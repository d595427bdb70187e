package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class ClubSysEvent extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer MsgId;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer ClubId;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer OpId;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer EventCode;
	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer Timestamp;
	@ProtoField(tag = 6, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
	public final List<Integer> UserIds;
	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public final String Comment;
	@ProtoField(tag = 8, type = Message.Datatype.DOUBLE)
	public final Double Distance;
	@ProtoField(tag = 9, type = Message.Datatype.BOOL)
	public final Boolean HasNoti;
	@ProtoField(tag = 10, type = Message.Datatype.BYTES)
	public final ByteString Noti;

	public ClubSysEvent(Integer MsgId, Integer ClubId, Integer OpId, Integer EventCode, Integer Timestamp, List<Integer> UserIds, String Comment, Double Distance, Boolean HasNoti, ByteString Noti) {
		this.MsgId = MsgId;
		this.ClubId = ClubId;
		this.OpId = OpId;
		this.EventCode = EventCode;
		this.Timestamp = Timestamp;
		this.UserIds = immutableCopyOf(UserIds);
		this.Comment = Comment;
		this.Distance = Distance;
		this.HasNoti = HasNoti;
		this.Noti = Noti;
	}

	ClubSysEvent(ClubSysEvent$Builder builder) {
		this(builder.MsgId, builder.ClubId, builder.OpId, builder.EventCode, builder.Timestamp, builder.UserIds, builder.Comment, builder.Distance, builder.HasNoti, builder.Noti);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ClubSysEvent)) {
			return false;
		}
		ClubSysEvent o = (ClubSysEvent) other;
		return equals(MsgId, o.MsgId)
				&& equals(ClubId, o.ClubId)
				&& equals(OpId, o.OpId)
				&& equals(EventCode, o.EventCode)
				&& equals(Timestamp, o.Timestamp)
				&& equals(UserIds, o.UserIds)
				&& equals(Comment, o.Comment)
				&& equals(Distance, o.Distance)
				&& equals(HasNoti, o.HasNoti)
				&& equals(Noti, o.Noti);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (MsgId != null ? MsgId.hashCode() : 0);
			result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
			result = result * 37 + (OpId != null ? OpId.hashCode() : 0);
			result = result * 37 + (EventCode != null ? EventCode.hashCode() : 0);
			result = result * 37 + (Timestamp != null ? Timestamp.hashCode() : 0);
			result = result * 37 + (UserIds != null ? UserIds.hashCode() : 1);
			result = result * 37 + (Comment != null ? Comment.hashCode() : 0);
			result = result * 37 + (Distance != null ? Distance.hashCode() : 0);
			result = result * 37 + (HasNoti != null ? HasNoti.hashCode() : 0);
			result = result * 37 + (Noti != null ? Noti.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
