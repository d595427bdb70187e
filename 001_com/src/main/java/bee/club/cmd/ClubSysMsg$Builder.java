package bee.club.cmd;

import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class ClubSysMsg$Builder extends com.squareup.wire.Message.Builder<ClubSysMsg> {
	public Integer ClubId;
	public Long MsgId;
	public Integer Timestamp;
	public Integer OpId;
	public List<Integer> UserIds;
	public Integer MsgCode;
	public Integer MemberVersion;
	public ByteString Noti;
	public Boolean HasNoti;

	public ClubSysMsg$Builder() {
	}

	public ClubSysMsg$Builder(ClubSysMsg message) {
		super(message);
		if (message != null) {
			this.ClubId = message.ClubId;
			this.MsgId = message.MsgId;
			this.Timestamp = message.Timestamp;
			this.OpId = message.OpId;
			this.UserIds = message.UserIds;
			this.MsgCode = message.MsgCode;
			this.MemberVersion = message.MemberVersion;
			this.Noti = message.Noti;
			this.HasNoti = message.HasNoti;
		}
	}

	public ClubSysMsg$Builder ClubId(Integer ClubId) {
		this.ClubId = ClubId;
		return this;
	}

	public ClubSysMsg$Builder MsgId(Long MsgId) {
		this.MsgId = MsgId;
		return this;
	}

	public ClubSysMsg$Builder Timestamp(Integer Timestamp) {
		this.Timestamp = Timestamp;
		return this;
	}

	public ClubSysMsg$Builder OpId(Integer OpId) {
		this.OpId = OpId;
		return this;
	}

	public ClubSysMsg$Builder UserIds(List<Integer> UserIds) {
		this.UserIds = checkForNulls(UserIds);
		return this;
	}

	public ClubSysMsg$Builder MsgCode(Integer MsgCode) {
		this.MsgCode = MsgCode;
		return this;
	}

	public ClubSysMsg$Builder MemberVersion(Integer MemberVersion) {
		this.MemberVersion = MemberVersion;
		return this;
	}

	public ClubSysMsg$Builder Noti(ByteString Noti) {
		this.Noti = Noti;
		return this;
	}

	public ClubSysMsg$Builder HasNoti(Boolean HasNoti) {
		this.HasNoti = HasNoti;
		return this;
	}

	@Override
	public ClubSysMsg build() {
		return new ClubSysMsg(this);
	}
}
