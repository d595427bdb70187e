package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangeOnlineStatus extends Message {
	private static final long serialVersionUID = 0L;


	public ChangeOnlineStatus() {
	}

	ChangeOnlineStatus(ChangeOnlineStatus$Builder builder) {
		this();
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ChangeOnlineStatus)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			hashCode = result;
		}
		return result;
	}
}
