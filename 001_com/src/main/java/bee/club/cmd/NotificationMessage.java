package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class NotificationMessage extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String subject;

	public NotificationMessage(String subject) {
		this.subject = subject;
	}

	NotificationMessage(NotificationMessage$Builder builder) {
		this(builder.subject);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof NotificationMessage)) {
			return false;
		}
		NotificationMessage o = (NotificationMessage) other;
		return equals(subject, o.subject);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (subject != null ? subject.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
