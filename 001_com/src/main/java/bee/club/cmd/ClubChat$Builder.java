package bee.club.cmd;

import okio.ByteString;

public final class ClubChat$Builder extends com.squareup.wire.Message.Builder<ClubChat> {
	public Long MsgId;
	public Integer FromUserId;
	public ByteString Msg;
	public Integer Type;
	public Integer ClubId;
	public String MetaTag;
	public Integer Timestamp;
	public String SubMetaTag;
	public ByteString Options;

	public ClubChat$Builder() {
	}

	public ClubChat$Builder(ClubChat message) {
		super(message);
		if (message != null) {
			this.MsgId = message.MsgId;
			this.FromUserId = message.FromUserId;
			this.Msg = message.Msg;
			this.Type = message.Type;
			this.ClubId = message.ClubId;
			this.MetaTag = message.MetaTag;
			this.Timestamp = message.Timestamp;
			this.SubMetaTag = message.SubMetaTag;
			this.Options = message.Options;
		}
	}

	public ClubChat$Builder MsgId(Long MsgId) {
		this.MsgId = MsgId;
		return this;
	}

	public ClubChat$Builder FromUserId(Integer FromUserId) {
		this.FromUserId = FromUserId;
		return this;
	}

	public ClubChat$Builder Msg(ByteString Msg) {
		this.Msg = Msg;
		return this;
	}

	public ClubChat$Builder Type(Integer Type) {
		this.Type = Type;
		return this;
	}

	public ClubChat$Builder ClubId(Integer ClubId) {
		this.ClubId = ClubId;
		return this;
	}

	public ClubChat$Builder MetaTag(String MetaTag) {
		this.MetaTag = MetaTag;
		return this;
	}

	public ClubChat$Builder Timestamp(Integer Timestamp) {
		this.Timestamp = Timestamp;
		return this;
	}

	public ClubChat$Builder SubMetaTag(String SubMetaTag) {
		this.SubMetaTag = SubMetaTag;
		return this;
	}

	public ClubChat$Builder Options(ByteString Options) {
		this.Options = Options;
		return this;
	}

	@Override
	public ClubChat build() {
		return new ClubChat(this);
	}
}
