/*
 * Immutable protobuf message with seven optional fields: the strings Tag, Title, Text, ThumbURL
 * and Data, and the int32 values Layout and Forwarding, held in the order of their tags 1 to 7.
 * Both constructors pass the values straight through, so any field may be null. Equality needs all
 * seven fields to match under the inherited null-tolerant helper. The hash folds the fields in the
 * same tag order by factor 37 and caches any non-zero result.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalWebRawInfo extends Message
{
	public static final String DEFAULT_TAG = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_TEXT = "";
	public static final String DEFAULT_THUMBURL = "";

	public static final String DEFAULT_DATA = "";
	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_LAYOUT = Integer.valueOf(0);

	public static final Integer DEFAULT_FORWARDING = Integer.valueOf(0);

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String Tag;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String Title;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public final String Text;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public final String ThumbURL;

	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer Layout;

	@ProtoField(tag = 6, type = Message.Datatype.INT32)
	public final Integer Forwarding;

	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public final String Data;

	public LocalWebRawInfo(String Tag, String Title, String Text, String ThumbURL, Integer Layout, Integer Forwarding, String Data)
	{
		this.Tag = Tag;
		this.Title = Title;
		this.Text = Text;
		this.ThumbURL = ThumbURL;
		this.Layout = Layout;
		this.Forwarding = Forwarding;
		this.Data = Data;
	}

	LocalWebRawInfo(LocalWebRawInfo$Builder builder)
	{
		this(builder.Tag, builder.Title, builder.Text, builder.ThumbURL, builder.Layout, builder.Forwarding, builder.Data);
		// This must follow this(...), so the builder reaches setBuilder with all seven fields
		// already set.
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other)
	{
		if (other == this) {
			return true;
		}
		if (!(other instanceof LocalWebRawInfo)) {
			return false;
		}
		LocalWebRawInfo o = (LocalWebRawInfo)other;
		// The check stops at the first field that differs, testing fields in tag order.
		return (equals(this.Tag, o.Tag)) && (equals(this.Title, o.Title)) && (equals(this.Text, o.Text)) && (equals(this.ThumbURL, o.ThumbURL)) && (equals(this.Layout, o.Layout)) && (equals(this.Forwarding, o.Forwarding)) && (equals(this.Data, o.Data));
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// Worked: with only Layout 1 set, the steps give 0 through ThumbURL, then 1, then
			// 1*37+0 = 37, then 37*37+0 = 1369.
			result = this.Tag != null ? this.Tag.hashCode() : 0;
			result = result * 37 + (this.Title != null ? this.Title.hashCode() : 0);
			result = result * 37 + (this.Text != null ? this.Text.hashCode() : 0);
			result = result * 37 + (this.ThumbURL != null ? this.ThumbURL.hashCode() : 0);
			result = result * 37 + (this.Layout != null ? this.Layout.hashCode() : 0);
			result = result * 37 + (this.Forwarding != null ? this.Forwarding.hashCode() : 0);
			// The int multiplication wraps silently, so long strings can give a negative hash.
			result = result * 37 + (this.Data != null ? this.Data.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
