/*
 * Immutable protobuf message wrapping one required stickerURL string, compared by value with a
 * lazily cached hash.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalStickerRawInfo extends Message
{
	public static final String DEFAULT_STICKERURL = "";
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String stickerURL;

	public LocalStickerRawInfo(String stickerURL)
	{
		// Required in the schema but not checked here, so a null is stored as given.
		this.stickerURL = stickerURL;
	}

	private LocalStickerRawInfo(LocalStickerRawInfo$Builder builder)
	{
		this(builder.stickerURL);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other)
	{
		if (other == this) {
			return true;
		}
		if (!(other instanceof LocalStickerRawInfo)) {
			return false;
		}
		LocalStickerRawInfo o = (LocalStickerRawInfo)other;
		return equals(this.stickerURL, o.stickerURL);
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// A null or empty stickerURL hashes to 0, which leaves the cache at 0, so the hash is
			// recomputed on every call.
			result = this.stickerURL != null ? this.stickerURL.hashCode() : 0;
			this.hashCode = result;
		}
		return result;
	}
}
