/*
 * Immutable protobuf message with two optional int32 fields and an optional AppKey string, each
 * stored as given and possibly null. Equality compares all three fields through the inherited
 * null-tolerant equals helper, and the hash combines them in declared order and caches the result.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalMessageOptionsInfo extends Message
{
	private static final long serialVersionUID = 0L;
	public static final Integer DEFAULT_WHISPERDURATION = Integer.valueOf(0);

	public static final Integer DEFAULT_ANIMATIONID = Integer.valueOf(0);

	public static final String DEFAULT_APPKEY = "";

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer WhisperDuration;

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer AnimationId;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public final String AppKey;

	public LocalMessageOptionsInfo(Integer WhisperDuration, Integer AnimationId, String AppKey)
	{
		this.WhisperDuration = WhisperDuration;
		this.AnimationId = AnimationId;
		this.AppKey = AppKey;
	}

	LocalMessageOptionsInfo(LocalMessageOptionsInfo$Builder builder)
	{
		this(builder.WhisperDuration, builder.AnimationId, builder.AppKey);
		// Runs after this(...) so the builder reaches setBuilder once every field is assigned.
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other)
	{
		if (other == this) {
			return true;
		}
		if (!(other instanceof LocalMessageOptionsInfo)) {
			return false;
		}
		LocalMessageOptionsInfo o = (LocalMessageOptionsInfo)other;
		return (equals(this.WhisperDuration, o.WhisperDuration)) && (equals(this.AnimationId, o.AnimationId)) && (equals(this.AppKey, o.AppKey));
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// Worked: WhisperDuration 1, AnimationId 2 and AppKey null give 1, then 1*37+2 = 39,
			// then 39*37+0 = 1443; int arithmetic wraps on overflow.
			result = this.WhisperDuration != null ? this.WhisperDuration.hashCode() : 0;
			result = result * 37 + (this.AnimationId != null ? this.AnimationId.hashCode() : 0);
			result = result * 37 + (this.AppKey != null ? this.AppKey.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
