package Auth.S2C;

public final class NeedFinishReg$Builder extends com.squareup.wire.Message.Builder<NeedFinishReg> {
	public Integer UserId;

	public NeedFinishReg$Builder() {
	}

	public NeedFinishReg$Builder(NeedFinishReg message) {
		super(message);
		if (message != null) {
			this.UserId = message.UserId;
		}
	}

	public final NeedFinishReg$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	@Override
	public final NeedFinishReg build() {
		checkRequiredFields();
		return new NeedFinishReg(UserId);
	}
}
