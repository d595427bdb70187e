/*
 * Immutable Wire message with two raw byte fields and a version number, all optional. It is made
 * directly or through UserInfo2$Builder, and equality and hashing use all three fields.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserInfo2 extends Message {

	private static final long serialVersionUID = 0L;
	
	public static final okio.ByteString DEFAULT_ICONLIST = okio.ByteString.EMPTY;
	public static final okio.ByteString DEFAULT_EXTRAINFO = okio.ByteString.EMPTY;
	public static final Integer DEFAULT_VERSION = 0;

	@ProtoField(type = Message.Datatype.BYTES, tag = 1)
	public final okio.ByteString IconList;

	@ProtoField(type = Message.Datatype.BYTES, tag = 2)
	public final okio.ByteString ExtraInfo;

	@ProtoField(type = Message.Datatype.INT32, tag = 3)
	public final Integer Version;

	/**
	 * The byte strings are kept as passed; okio ByteString is immutable, so sharing them is
	 * enough.
	 */
	public UserInfo2(okio.ByteString icon,
			okio.ByteString extraInfo, Integer version) {
		this.IconList = icon;
		this.ExtraInfo = extraInfo;
		this.Version = version;
	}

	UserInfo2(UserInfo2$Builder builder) {
		this(builder.IconList, builder.ExtraInfo, builder.Version);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof UserInfo2))
			return false;
		UserInfo2 o = (UserInfo2) other;
		return (equals(IconList, o.IconList))
				&& (equals(ExtraInfo, o.ExtraInfo))
				&& (equals(Version, o.Version));
	}

	@Override
	public final int hashCode() {
		// The result is cached in the inherited hashCode field. With both byte fields null and
		// Version 3 the result is (0*37+0)*37+3 = 3.
		int result = hashCode;
		if (result == 0) {
			result = IconList != null ? IconList.hashCode() : 0;
			result = result * 37
					+ (ExtraInfo != null ? ExtraInfo.hashCode() : 0);
			result = result * 37
					+ (Version != null ? Version.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
