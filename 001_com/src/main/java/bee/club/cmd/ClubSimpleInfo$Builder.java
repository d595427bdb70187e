package bee.club.cmd;


public final class ClubSimpleInfo$Builder extends com.squareup.wire.Message.Builder<ClubSimpleInfo> {
	public Integer ClubId;
	public Integer Version;
	public Integer MemberVersion;
	public Integer BuzzVersion;
	public Integer Type;
	public Integer Status;
	public Boolean UnderReview;
	public Integer Opt;

	public ClubSimpleInfo$Builder() {
	}

	public ClubSimpleInfo$Builder(ClubSimpleInfo message) {
		super(message);
		if (message != null) {
			this.ClubId = message.ClubId;
			this.Version = message.Version;
			this.MemberVersion = message.MemberVersion;
			this.BuzzVersion = message.BuzzVersion;
			this.Type = message.Type;
			this.Status = message.Status;
			this.UnderReview = message.UnderReview;
			this.Opt = message.Opt;
		}
	}

	public ClubSimpleInfo$Builder ClubId(Integer ClubId) {
		this.ClubId = ClubId;
		return this;
	}

	public ClubSimpleInfo$Builder Version(Integer Version) {
		this.Version = Version;
		return this;
	}

	public ClubSimpleInfo$Builder MemberVersion(Integer MemberVersion) {
		this.MemberVersion = MemberVersion;
		return this;
	}

	public ClubSimpleInfo$Builder BuzzVersion(Integer BuzzVersion) {
		this.BuzzVersion = BuzzVersion;
		return this;
	}

	public ClubSimpleInfo$Builder Type(Integer Type) {
		this.Type = Type;
		return this;
	}

	public ClubSimpleInfo$Builder Status(Integer Status) {
		this.Status = Status;
		return this;
	}

	public ClubSimpleInfo$Builder UnderReview(Boolean UnderReview) {
		this.UnderReview = UnderReview;
		return this;
	}

	public ClubSimpleInfo$Builder Opt(Integer Opt) {
		this.Opt = Opt;
		return this;
	}

	@Override
	public ClubSimpleInfo build() {
		return new ClubSimpleInfo(this);
	}
}
