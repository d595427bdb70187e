/*
 * Immutable protobuf message with a required Thumb and an optional Path string, compared field by
 * field with a lazily cached hash.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalMediaRawInfo extends Message
{
	public static final String DEFAULT_THUMB = "";
	public static final String DEFAULT_PATH = "";
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String Thumb;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String Path;

	public LocalMediaRawInfo(String Thumb, String Path)
	{
		this.Thumb = Thumb;
		this.Path = Path;
	}

	LocalMediaRawInfo(LocalMediaRawInfo$Builder builder)
	{
		this(builder.Thumb, builder.Path);
		// The this(...) call must come first, so setBuilder gets the builder only after both
		// fields are set.
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other)
	{
		if (other == this) {
			return true;
		}
		if (!(other instanceof LocalMediaRawInfo)) {
			return false;
		}
		LocalMediaRawInfo o = (LocalMediaRawInfo)other;
		return (equals(this.Thumb, o.Thumb)) && (equals(this.Path, o.Path));
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// Thumb "" and Path "" give 0*37+0 = 0, which is never cached, so such a message
			// recomputes its hash on every call.
			result = (this.Thumb != null ? this.Thumb.hashCode() : 0) * 37 + (this.Path != null ? this.Path.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
