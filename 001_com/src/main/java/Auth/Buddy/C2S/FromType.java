package Auth.Buddy.C2S;

import com.squareup.wire.ProtoEnum;

public enum FromType implements ProtoEnum {
	MobileImport(0),
	Others(1);

	private final int value;

	FromType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
