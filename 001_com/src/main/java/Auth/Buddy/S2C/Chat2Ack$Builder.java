package Auth.Buddy.S2C;

public final class Chat2Ack$Builder extends com.squareup.wire.Message.Builder<Chat2Ack> {
	public Long MsgId;
	public Integer Option;

	public Chat2Ack$Builder() {
	}

	public Chat2Ack$Builder(Chat2Ack message) {
		super(message);
		if (message != null) {
			this.MsgId = message.MsgId;
			this.Option = message.Option;
		}
	}

	public final Chat2Ack$Builder MsgId(Long MsgId) {
		this.MsgId = MsgId;
		return this;
	}

	public final Chat2Ack$Builder Option(Integer Option) {
		this.Option = Option;
		return this;
	}

	@Override
	public final Chat2Ack build() {
		checkRequiredFields();
		return new Chat2Ack(this);
	}
}
