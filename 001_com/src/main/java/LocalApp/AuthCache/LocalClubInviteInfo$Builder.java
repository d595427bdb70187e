package LocalApp.AuthCache;

public final class LocalClubInviteInfo$Builder extends com.squareup.wire.Message.Builder<LocalClubInviteInfo> {
	public Integer clubId;

	public LocalClubInviteInfo$Builder() {
	}

	public LocalClubInviteInfo$Builder(LocalClubInviteInfo message) {
		super(message);
		if (message != null) {
			this.clubId = message.clubId;
		}
	}

	public final LocalClubInviteInfo$Builder clubId(Integer clubId) {
		this.clubId = clubId;
		return this;
	}

	@Override
	public final LocalClubInviteInfo build() {
		return new LocalClubInviteInfo(clubId);
	}
}
