package Auth.Buddy.S2C;

public final class MyInfoChanged$Builder extends com.squareup.wire.Message.Builder<MyInfoChanged> {
	public String RequestId;
	public Integer UserId;

	public MyInfoChanged$Builder() {
	}

	public MyInfoChanged$Builder(MyInfoChanged message) {
		super(message);
		if (message != null) {
			this.RequestId = message.RequestId;
			this.UserId = message.UserId;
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

	@Override
	public final MyInfoChanged build() {
		checkRequiredFields();
		return new MyInfoChanged(this);
	}
}
