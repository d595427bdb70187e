package bee.club.cmd;


public final class NotificationMessage$Builder extends com.squareup.wire.Message.Builder<NotificationMessage> {
	public String subject;

	public NotificationMessage$Builder() {
	}

	public NotificationMessage$Builder(NotificationMessage message) {
		super(message);
		if (message != null) {
			this.subject = message.subject;
		}
	}

	public NotificationMessage$Builder subject(String subject) {
		this.subject = subject;
		return this;
	}

	@Override
	public NotificationMessage build() {
		return new NotificationMessage(this);
	}
}
