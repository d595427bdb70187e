package bee.club.cmd;


public final class ClubBuzzSysMsg$Builder extends com.squareup.wire.Message.Builder<ClubBuzzSysMsg> {
	public Integer ClubId;
	public Long Buzzid;
	public Integer OpId;
	public Integer Timestamp;
	public BuzzInfo BuzzInfo;
	public Long MsgId;
	public Long MsgCode;

	public ClubBuzzSysMsg$Builder() {
	}

	public ClubBuzzSysMsg$Builder(ClubBuzzSysMsg message) {
		super(message);
		if (message != null) {
			this.ClubId = message.ClubId;
			this.Buzzid = message.Buzzid;
			this.OpId = message.OpId;
			this.Timestamp = message.Timestamp;
			this.BuzzInfo = message.BuzzInfo;
			this.MsgId = message.MsgId;
			this.MsgCode = message.MsgCode;
		}
	}

	public ClubBuzzSysMsg$Builder ClubId(Integer ClubId) {
		this.ClubId = ClubId;
		return this;
	}

	public ClubBuzzSysMsg$Builder Buzzid(Long Buzzid) {
		this.Buzzid = Buzzid;
		return this;
	}

	public ClubBuzzSysMsg$Builder OpId(Integer OpId) {
		this.OpId = OpId;
		return this;
	}

	public ClubBuzzSysMsg$Builder Timestamp(Integer Timestamp) {
		this.Timestamp = Timestamp;
		return this;
	}

	public ClubBuzzSysMsg$Builder BuzzInfo(BuzzInfo BuzzInfo) {
		this.BuzzInfo = BuzzInfo;
		return this;
	}

	public ClubBuzzSysMsg$Builder MsgId(Long MsgId) {
		this.MsgId = MsgId;
		return this;
	}

	public ClubBuzzSysMsg$Builder MsgCode(Long MsgCode) {
		this.MsgCode = MsgCode;
		return this;
	}

	@Override
	public ClubBuzzSysMsg build() {
		return new ClubBuzzSysMsg(this);
	}
}
