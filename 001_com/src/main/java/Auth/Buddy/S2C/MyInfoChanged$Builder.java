package Auth.Buddy.S2C;

public final class MyInfoChanged$Builder extends com.squareup.wire.Message.Builder<MyInfoChanged> {
	public String RequestId;
	public Integer UserId;
	public MyInfoChanged$MyInfo Info;

	public MyInfoChanged$Builder() {
	}

	public MyInfoChanged$Builder(MyInfoChanged message) {
		super(message);
		if (message != null) {
			this.RequestId = message.RequestId;
			this.UserId = message.UserId;
			this.Info = message.Info;
		}
	}

	public final MyInfoChanged$Builder RequestId(String RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	public final MyInfoChanged$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	public final MyInfoChanged$Builder Info(MyInfoChanged$MyInfo Info) {
		this.Info = Info;
		return this;
	}

	@Override
	public final MyInfoChanged build() {
		checkRequiredFields();
		return new MyInfoChanged(this);
	}
}
