/*
 * Immutable Wire message holding a user's profile. Nickname, icon, experience, version, gender and
 * birthday are marked required, and they are followed by optional type, cover, description,
 * relationship and buzz-state fields. It is filled through its public constructor or through
 * UserInfo$Builder, and equality and hashing cover all eleven fields in tag order.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserInfo extends Message {

	private static final long serialVersionUID = 0L;
	
	/**
	 * The constructor does not apply these default constants. A field that was never set stays
	 * null, even a required one when the public constructor is used directly.
	 */
	public static final String DEFAULT_DESCRIPTION = "";
	public static final String DEFAULT_NICKNAME = "";

	public static final Long DEFAULT_ICON = 0L;
	public static final Integer DEFAULT_EXP = 0;
	public static final Integer DEFAULT_VERSION = 0;
	public static final Integer DEFAULT_GENDER = 0;
	public static final Integer DEFAULT_BIRTHDAY = 0;
	public static final Integer DEFAULT_TYPE = 0;
	public static final Long DEFAULT_COVER = 0L;
	public static final Integer DEFAULT_RELATIONSHIP = 0;
	public static final Integer DEFAULT_BUZZSTATE = 0;

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.STRING, tag = 1)
	public final String Nickname;

	/**
	 * Icon and Cover are 64-bit and use Long, while the other numeric fields are 32-bit Integer.
	 * Changing a Java type here has to match the Datatype in the annotation.
	 */
	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 2)
	public final Long Icon;

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 3)
	public final Integer Exp;

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 4)
	public final Integer Version;

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 5)
	public final Integer Gender;

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 6)
	public final Integer Birthday;

	@ProtoField(type = Message.Datatype.INT32, tag = 7)
	public final Integer Type;

	@ProtoField(type = Message.Datatype.INT64, tag = 8)
	public final Long Cover;

	@ProtoField(type = Message.Datatype.STRING, tag = 9)
	public final String Description;

	@ProtoField(type = Message.Datatype.INT32, tag = 10)
	public final Integer Relationship;

	@ProtoField(type = Message.Datatype.INT32, tag = 11)
	public final Integer BuzzState;

	/**
	 * Arguments are taken in tag order, 1 to 11, and stored without checks. Many of them share the
	 * Integer type, so a swapped pair compiles silently.
	 */
	public UserInfo(String nickname, Long icon, Integer exp,
			Integer version, Integer gender, Integer birthday,
			Integer type, Long cover, String description,
			Integer relationship, Integer buzzState) {
		this.Nickname = nickname;
		this.Icon = icon;
		this.Exp = exp;
		this.Version = version;
		this.Gender = gender;
		this.Birthday = birthday;
		this.Type = type;
		this.Cover = cover;
		this.Description = description;
		this.Relationship = relationship;
		this.BuzzState = buzzState;
	}

	UserInfo(UserInfo$Builder builder) {
		// The builder's fields go in the same tag order as the constructor's parameters, and then
		// setBuilder keeps the builder's unknown fields.
		this(builder.Nickname, builder.Icon, builder.Exp,
				builder.Version, builder.Gender, builder.Birthday,
				builder.Type, builder.Cover, builder.Description,
				builder.Relationship, builder.BuzzState);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof UserInfo))
			return false;
		UserInfo o = (UserInfo) other;
		return (equals(Nickname, o.Nickname))
				&& (equals(Icon, o.Icon)) && (equals(Exp, o.Exp))
				&& (equals(Version, o.Version))
				&& (equals(Gender, o.Gender))
				&& (equals(Birthday, o.Birthday))
				&& (equals(Type, o.Type)) && (equals(Cover, o.Cover))
				&& (equals(Description, o.Description))
				&& (equals(Relationship, o.Relationship))
				&& (equals(BuzzState, o.BuzzState));
	}

	@Override
	public final int hashCode() {
		// The result is cached in the inherited hashCode field and recomputed while that field is
		// 0. Each field, in tag order, is folded in as result*37 plus its hash, with a null field
		// adding 0, and int overflow simply wraps.
		int result = hashCode;
		if (result == 0) {
			result = Nickname != null ? Nickname.hashCode() : 0;
			result = result * 37 + (Icon != null ? Icon.hashCode() : 0);
			result = result * 37 + (Exp != null ? Exp.hashCode() : 0);
			result = result * 37
					+ (Version != null ? Version.hashCode() : 0);
			result = result * 37
					+ (Gender != null ? Gender.hashCode() : 0);
			result = result * 37
					+ (Birthday != null ? Birthday.hashCode() : 0);
			result = result * 37 + (Type != null ? Type.hashCode() : 0);
			result = result * 37 + (Cover != null ? Cover.hashCode() : 0);
			result = result * 37
					+ (Description != null ? Description.hashCode() : 0);
			result = result * 37
					+ (Relationship != null ? Relationship.hashCode() : 0);
			result = result * 37
					+ (BuzzState != null ? BuzzState.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
