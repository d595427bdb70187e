package Mobile.Game;

public final class GetUserFriendsAppScore$Builder extends com.squareup.wire.Message.Builder<GetUserFriendsAppScore> {
	public String reqid;
	public Integer os_type;
	public Integer appid;

	public GetUserFriendsAppScore$Builder() {
	}

	public GetUserFriendsAppScore$Builder(GetUserFriendsAppScore message) {
		super(message);
		if (message != null) {
			this.reqid = message.reqid;
			this.os_type = message.os_type;
			this.appid = message.appid;
		}
	}

	public final GetUserFriendsAppScore$Builder reqid(String reqid) {
		this.reqid = reqid;
		return this;
	}

	public final GetUserFriendsAppScore$Builder os_type(Integer os_type) {
		this.os_type = os_type;
		return this;
	}

	public final GetUserFriendsAppScore$Builder appid(Integer appid) {
		this.appid = appid;
		return this;
	}

	@Override
	public final GetUserFriendsAppScore build() {
		return new GetUserFriendsAppScore(this);
	}
}
