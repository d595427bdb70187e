/*
 * Immutable protobuf message wrapping one optional int32 distance, compared by value with a lazily
 * cached hash.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalRequestAddBuddyInfo extends Message
{
	private static final long serialVersionUID = 0L;
	public static final Integer DEFAULT_DISTANCE = Integer.valueOf(0);

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer distance;

	public LocalRequestAddBuddyInfo(Integer distance)
	{
		this.distance = distance;
	}

	/**
	 * Private, so only code inside this class can build from a LocalRequestAddBuddyInfo$Builder;
	 * it passes distance through, then calls setBuilder.
	 */
	private LocalRequestAddBuddyInfo(LocalRequestAddBuddyInfo$Builder builder)
	{
		this(builder.distance);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other)
	{
		if (other == this) {
			return true;
		}
		if (!(other instanceof LocalRequestAddBuddyInfo)) {
			return false;
		}
		LocalRequestAddBuddyInfo o = (LocalRequestAddBuddyInfo)other;
		return equals(this.distance, o.distance);
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// distance 5 hashes to 5; null or 0 hashes to 0, which is never cached and so is
			// recomputed on each call.
			result = this.distance != null ? this.distance.hashCode() : 0;
			this.hashCode = result;
		}
		return result;
	}
}
