package Auth.Buddy.Common;

import com.squareup.wire.ProtoEnum;

public enum UserOnlineStatus implements ProtoEnum {
	OFFLINE(0),
	ONLINE(1);

	private final int value;

	UserOnlineStatus(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
