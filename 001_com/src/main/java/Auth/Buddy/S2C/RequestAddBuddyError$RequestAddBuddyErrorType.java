/*
 * Lists the error codes for a failed add-buddy request, and each constant reports the number sent
 * on the wire through getValue.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.ProtoEnum;

public enum RequestAddBuddyError$RequestAddBuddyErrorType implements
		ProtoEnum {
	MAX_NUM_BUDDIES_REACHED(1);

	private final int value;

	private RequestAddBuddyError$RequestAddBuddyErrorType(
			int value) {
		this.value = value;
	}

	@Override
	public final int getValue() {
		return value;
	}
}
