package Auth.Buddy.C2S;

import com.squareup.wire.ProtoEnum;

public enum FromType implements ProtoEnum {
	;

	private final int value;

	FromType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
