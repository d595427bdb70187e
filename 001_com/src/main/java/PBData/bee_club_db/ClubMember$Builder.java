package PBData.bee_club_db;

public final class ClubMember$Builder extends com.squareup.wire.Message.Builder<ClubMember> {
	public Integer clubid;
	public Integer userid;
	public Integer addtime;
	public Integer type;
	public Integer opt;
	public Integer status;

	public ClubMember$Builder() {
	}

	public ClubMember$Builder(ClubMember message) {
		super(message);
		if (message != null) {
			this.clubid = message.clubid;
			this.userid = message.userid;
			this.addtime = message.addtime;
			this.type = message.type;
			this.opt = message.opt;
			this.status = message.status;
		}
	}

	public final ClubMember$Builder clubid(Integer clubid) {
		this.clubid = clubid;
		return this;
	}

	public final ClubMember$Builder userid(Integer userid) {
		this.userid = userid;
		return this;
	}

	public final ClubMember$Builder addtime(Integer addtime) {
		this.addtime = addtime;
		return this;
	}

	public final ClubMember$Builder type(Integer type) {
		this.type = type;
		return this;
	}

	public final ClubMember$Builder opt(Integer opt) {
		this.opt = opt;
		return this;
	}

	public final ClubMember$Builder status(Integer status) {
		this.status = status;
		return this;
	}

	@Override
	public final ClubMember build() {
		return new ClubMember(this);
	}
}
