package Auth.Buddy.C2S;

public final class RequestUserInfo$Builder extends com.squareup.wire.Message.Builder<RequestUserInfo> {
	public String Name;
	public Boolean NoSignature;
	public Integer RequestId;
	public String UniqueId;
	public Integer UserId;
	public Integer UserInfo2Version;

	public RequestUserInfo$Builder() {
	}

	public RequestUserInfo$Builder(RequestUserInfo message) {
		super(message);
		if (message != null) {
			this.Name = message.Name;
			this.NoSignature = message.NoSignature;
			this.RequestId = message.RequestId;
			this.UniqueId = message.UniqueId;
			this.UserId = message.UserId;
			this.UserInfo2Version = message.UserInfo2Version;
		}
	}

	public final RequestUserInfo$Builder Name(String Name) {
		this.Name = Name;
		return this;
	}

	public final RequestUserInfo$Builder NoSignature(Boolean NoSignature) {
		this.NoSignature = NoSignature;
		return this;
	}

	public final RequestUserInfo$Builder RequestId(Integer RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	public final RequestUserInfo$Builder UniqueId(String UniqueId) {
		this.UniqueId = UniqueId;
		return this;
	}

	public final RequestUserInfo$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	public final RequestUserInfo$Builder UserInfo2Version(Integer UserInfo2Version) {
		this.UserInfo2Version = UserInfo2Version;
		return this;
	}

	@Override
	public final RequestUserInfo build() {
		return new RequestUserInfo(this);
	}
}
