package Auth.Buddy.S2C;

public final class RemoteAddBuddyResult$Builder extends com.squareup.wire.Message.Builder<RemoteAddBuddyResult> {
	public Integer FromId;
	public Integer Action;
	public Integer Type;
	public Long MsgId;
	public Integer Timestamp;
	public Integer SubType;

	public RemoteAddBuddyResult$Builder() {
	}

	public RemoteAddBuddyResult$Builder(RemoteAddBuddyResult message) {
		super(message);
		if (message != null) {
			this.FromId = message.FromId;
			this.Action = message.Action;
			this.Type = message.Type;
			this.MsgId = message.MsgId;
			this.Timestamp = message.Timestamp;
			this.SubType = message.SubType;
		}
	}

	public final RemoteAddBuddyResult$Builder FromId(Integer FromId) {
		this.FromId = FromId;
		return this;
	}

	public final RemoteAddBuddyResult$Builder Action(Integer Action) {
		this.Action = Action;
		return this;
	}

	public final RemoteAddBuddyResult$Builder Type(Integer Type) {
		this.Type = Type;
		return this;
	}

	public final RemoteAddBuddyResult$Builder MsgId(Long MsgId) {
		this.MsgId = MsgId;
		return this;
	}

	public final RemoteAddBuddyResult$Builder Timestamp(Integer Timestamp) {
		this.Timestamp = Timestamp;
		return this;
	}

	public final RemoteAddBuddyResult$Builder SubType(Integer SubType) {
		this.SubType = SubType;
		return this;
	}

	@Override
	public final RemoteAddBuddyResult build() {
		checkRequiredFields();
		return new RemoteAddBuddyResult(this);
	}
}
