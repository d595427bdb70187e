package Auth.Buddy.S2C;

public final class ChatAck$Builder extends com.squareup.wire.Message.Builder<ChatAck> {
	public Integer MsgId;
	public Integer Option;

	public ChatAck$Builder() {
	}

	public ChatAck$Builder(ChatAck message) {
		super(message);
		if (message != null) {
			this.MsgId = message.MsgId;
			this.Option = message.Option;
		}
	}

	public final ChatAck$Builder MsgId(Integer MsgId) {
		this.MsgId = MsgId;
		return this;
	}

	public final ChatAck$Builder Option(Integer Option) {
		this.Option = Option;
		return this;
	}

	@Override
	public final ChatAck build() {
		checkRequiredFields();
		return new ChatAck(this);
	}
}
