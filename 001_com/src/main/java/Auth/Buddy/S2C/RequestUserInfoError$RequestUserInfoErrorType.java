/*
 * Error codes for a failed user-info request; each constant returns its wire number from getValue,
 * and NOT_EXISTS is 1.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.ProtoEnum;

public enum RequestUserInfoError$RequestUserInfoErrorType implements
		ProtoEnum {
	NOT_EXISTS(1);

	private final int value;

	private RequestUserInfoError$RequestUserInfoErrorType(
			int value) {
		this.value = value;
	}

	@Override
	public final int getValue() {
		return value;
	}
}
