package bee.club.cmd;

import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class ClubSysEvent$Builder extends com.squareup.wire.Message.Builder<ClubSysEvent> {
	public Integer MsgId;
	public Integer ClubId;
	public Integer OpId;
	public Integer EventCode;
	public Integer Timestamp;
	public List<Integer> UserIds;
	public String Comment;
	public Double Distance;
	public Boolean HasNoti;
	public ByteString Noti;

	public ClubSysEvent$Builder() {
	}

	public ClubSysEvent$Builder(ClubSysEvent message) {
		super(message);
		if (message != null) {
			this.MsgId = message.MsgId;
			this.ClubId = message.ClubId;
			this.OpId = message.OpId;
			this.EventCode = message.EventCode;
			this.Timestamp = message.Timestamp;
			this.UserIds = message.UserIds;
			this.Comment = message.Comment;
			this.Distance = message.Distance;
			this.HasNoti = message.HasNoti;
			this.Noti = message.Noti;
		}
	}

	public ClubSysEvent$Builder MsgId(Integer MsgId) {
		this.MsgId = MsgId;
		return this;
	}

	public ClubSysEvent$Builder ClubId(Integer ClubId) {
		this.ClubId = ClubId;
		return this;
	}

	public ClubSysEvent$Builder OpId(Integer OpId) {
		this.OpId = OpId;
		return this;
	}

	public ClubSysEvent$Builder EventCode(Integer EventCode) {
		this.EventCode = EventCode;
		return this;
	}

	public ClubSysEvent$Builder Timestamp(Integer Timestamp) {
		this.Timestamp = Timestamp;
		return this;
	}

	public ClubSysEvent$Builder UserIds(List<Integer> UserIds) {
		this.UserIds = checkForNulls(UserIds);
		return this;
	}

	public ClubSysEvent$Builder Comment(String Comment) {
		this.Comment = Comment;
		return this;
	}

	public ClubSysEvent$Builder Distance(Double Distance) {
		this.Distance = Distance;
		return this;
	}

	public ClubSysEvent$Builder HasNoti(Boolean HasNoti) {
		this.HasNoti = HasNoti;
		return this;
	}

	public ClubSysEvent$Builder Noti(ByteString Noti) {
		this.Noti = Noti;
		return this;
	}

	@Override
	public ClubSysEvent build() {
		return new ClubSysEvent(this);
	}
}
