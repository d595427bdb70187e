/*
 * Immutable protobuf message with four optional strings, school, company, hobby and places, each
 * stored as given. Two instances are equal only when all four fields match, with a null equal only
 * to a null. The hash folds the four in declared order by factor 37 and is cached after the first
 * non-zero result.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalUserExtraInfo extends Message
{
	public static final String DEFAULT_SCHOOL = "";
	public static final String DEFAULT_COMPANY = "";
	public static final String DEFAULT_HOBBY = "";
	public static final String DEFAULT_PLACES = "";
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String school;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String company;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public final String hobby;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public final String places;

	public LocalUserExtraInfo(String school, String company, String hobby, String places)
	{
		this.school = school;
		this.company = company;
		this.hobby = hobby;
		this.places = places;
	}

	LocalUserExtraInfo(LocalUserExtraInfo$Builder builder)
	{
		this(builder.school, builder.company, builder.hobby, builder.places);
		// The builder goes to setBuilder only after this(...) has set every field.
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other)
	{
		if (other == this) {
			return true;
		}
		if (!(other instanceof LocalUserExtraInfo)) {
			return false;
		}
		LocalUserExtraInfo o = (LocalUserExtraInfo)other;
		return (equals(this.school, o.school)) && (equals(this.company, o.company)) && (equals(this.hobby, o.hobby)) && (equals(this.places, o.places));
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// When all four fields are null, every step gives 0, so the result stays 0, is not
			// cached, and is recomputed on each call.
			result = this.school != null ? this.school.hashCode() : 0;
			result = result * 37 + (this.company != null ? this.company.hashCode() : 0);
			result = result * 37 + (this.hobby != null ? this.hobby.hashCode() : 0);
			result = result * 37 + (this.places != null ? this.places.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
