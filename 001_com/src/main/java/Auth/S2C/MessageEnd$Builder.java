package Auth.S2C;

public final class MessageEnd$Builder extends com.squareup.wire.Message.Builder<MessageEnd> {
	public Integer ServerName;
	public Integer MessageCount;

	public MessageEnd$Builder() {
	}

	public MessageEnd$Builder(MessageEnd message) {
		super(message);
		if (message != null) {
			this.ServerName = message.ServerName;
			this.MessageCount = message.MessageCount;
		}
	}

	public final MessageEnd$Builder ServerName(Integer ServerName) {
		this.ServerName = ServerName;
		return this;
	}

	public final MessageEnd$Builder MessageCount(Integer MessageCount) {
		this.MessageCount = MessageCount;
		return this;
	}

	@Override
	public final MessageEnd build() {
		return new MessageEnd(this);
	}
}
