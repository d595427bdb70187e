package Auth.Buddy.S2C;

public final class RemoteChatAck$Builder extends com.squareup.wire.Message.Builder<RemoteChatAck> {
	public Integer FromId;
	public Integer MsgId;

	public RemoteChatAck$Builder() {
	}

	public RemoteChatAck$Builder(RemoteChatAck message) {
		super(message);
		if (message != null) {
			this.FromId = message.FromId;
			this.MsgId = message.MsgId;
		}
	}

	public final RemoteChatAck$Builder FromId(Integer FromId) {
		this.FromId = FromId;
		return this;
	}

	public final RemoteChatAck$Builder MsgId(Integer MsgId) {
		this.MsgId = MsgId;
		return this;
	}

	@Override
	public final RemoteChatAck build() {
		checkRequiredFields();
		return new RemoteChatAck(this);
	}
}
