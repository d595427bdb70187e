package RalriZo;

public final class RemoveMessageList$Builder extends com.squareup.wire.Message.Builder<RemoveMessageList> {
	public Integer user_id;

	public RemoveMessageList$Builder() {
	}

	public RemoveMessageList$Builder(RemoveMessageList message) {
		super(message);
		if (message != null) {
			this.user_id = message.user_id;
		}
	}

	public final RemoveMessageList$Builder user_id(Integer user_id) {
		this.user_id = user_id;
		return this;
	}

	@Override
	public final RemoveMessageList build() {
		return new RemoveMessageList(user_id);
	}
}
