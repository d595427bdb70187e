/*
 * Mutable builder for UserInfo2 with three chaining setters. build creates the message without a
 * required-field check, since none of its fields is required.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

public final class UserInfo2$Builder extends
		Message.Builder<UserInfo2> {
	public okio.ByteString IconList;
	public okio.ByteString ExtraInfo;
	public Integer Version;

	public UserInfo2$Builder() {

	}

	/**
	 * Copies the fields of an existing message, or leaves them null when given null.
	 */
	public UserInfo2$Builder(UserInfo2 message) {
		super(message);
		if (message == null) {
			return;
		}
		IconList = message.IconList;
		ExtraInfo = message.ExtraInfo;
		Version = message.Version;
	}

	public final UserInfo2$Builder IconList(
			okio.ByteString icon) {
		this.IconList = icon;
		return this;
	}

	public final UserInfo2$Builder ExtraInfo(
			okio.ByteString extraInfo) {
		this.ExtraInfo = extraInfo;
		return this;
	}

	public final UserInfo2$Builder Version(Integer version) {
		this.Version = version;
		return this;
	}

	@Override
	public final UserInfo2 build() {
		return new UserInfo2(this);
	}
}
