/*
 * Immutable protobuf message with four optional strings and an optional int32 ServiceId, assigned
 * in tag order from the public constructor or a builder. Equality needs all five fields to match,
 * with a null equal only to a null. The hash folds the fields in the same order with factor 37 and
 * caches it in the inherited hashCode field.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalURLRawInfo extends Message
{
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_CAPTION = "";
	public static final String DEFAULT_THUMBURL = "";
	public static final String DEFAULT_URL = "";
	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_SERVICEID = Integer.valueOf(0);

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String Title;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String Caption;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public final String ThumbURL;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public final String URL;

	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer ServiceId;

	public LocalURLRawInfo(String Title, String Caption, String ThumbURL, String URL, Integer ServiceId)
	{
		this.Title = Title;
		this.Caption = Caption;
		this.ThumbURL = ThumbURL;
		this.URL = URL;
		this.ServiceId = ServiceId;
	}

	LocalURLRawInfo(LocalURLRawInfo$Builder builder)
	{
		this(builder.Title, builder.Caption, builder.ThumbURL, builder.URL, builder.ServiceId);
		// setBuilder must follow the this(...) chain, because Java allows nothing before it.
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other)
	{
		if (other == this) {
			return true;
		}
		if (!(other instanceof LocalURLRawInfo)) {
			return false;
		}
		LocalURLRawInfo o = (LocalURLRawInfo)other;
		return (equals(this.Title, o.Title)) && (equals(this.Caption, o.Caption)) && (equals(this.ThumbURL, o.ThumbURL)) && (equals(this.URL, o.URL)) && (equals(this.ServiceId, o.ServiceId));
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// Worked: with only ServiceId 2 set, the steps give 0, 0, 0, 0, then 0*37+2 = 2;
			// reordering these lines changes the resulting hash.
			result = this.Title != null ? this.Title.hashCode() : 0;
			result = result * 37 + (this.Caption != null ? this.Caption.hashCode() : 0);
			result = result * 37 + (this.ThumbURL != null ? this.ThumbURL.hashCode() : 0);
			result = result * 37 + (this.URL != null ? this.URL.hashCode() : 0);
			result = result * 37 + (this.ServiceId != null ? this.ServiceId.hashCode() : 0);
			// A result of 0 cannot be told apart from a hash not yet computed, so it is recomputed
			// on later calls.
			this.hashCode = result;
		}
		return result;
	}
}
