package Auth.Buddy.S2C;

public final class RemoteChat2Ack$Builder extends com.squareup.wire.Message.Builder<RemoteChat2Ack> {
	public Integer FromId;
	public Long MsgId;

	public RemoteChat2Ack$Builder() {
	}

	public RemoteChat2Ack$Builder(RemoteChat2Ack message) {
		super(message);
		if (message != null) {
			this.FromId = message.FromId;
			this.MsgId = message.MsgId;
		}
	}

	public final RemoteChat2Ack$Builder FromId(Integer FromId) {
		this.FromId = FromId;
		return this;
	}

	public final RemoteChat2Ack$Builder MsgId(Long MsgId) {
		this.MsgId = MsgId;
		return this;
	}

	@Override
	public final RemoteChat2Ack build() {
		checkRequiredFields();
		return new RemoteChat2Ack(this);
	}
}
