package Auth.Buddy.C2S;

import com.squareup.wire.ProtoEnum;

/**
 * Where an add-buddy request came from. Callers index values() by the raw source number 0 to 10
 * (AddBuddyRequest, AuthRequests.sendAddBuddyResult) and send Others for 11 and above.
 */
public enum FromType implements ProtoEnum {
	MobileImport(0),
	Source1(1),
	Source2(2),
	Source3(3),
	Source4(4),
	Source5(5),
	Source6(6),
	Source7(7),
	Source8(8),
	Source9(9),
	Source10(10),
	Others(11);

	private final int value;

	FromType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
