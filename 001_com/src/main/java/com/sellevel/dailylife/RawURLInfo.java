/*
 * Immutable Wire protocol-buffer message for a link preview: title, caption, thumbnail URL, target
 * URL and an int32 service id under tags 1 to 5, all optional. RawGameURLInfo repeats these tags
 * and adds a nested game message. A RawURLInfo never equals one, because equals requires a
 * RawURLInfo.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RawURLInfo extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_CAPTION = "";
	public static final String DEFAULT_THUMBURL = "";
	public static final String DEFAULT_URL = "";
	public static final Integer DEFAULT_SERVICEID = Integer.valueOf(0);

	@ProtoField(type = Message.Datatype.STRING, tag = 1)
	public final String Title;

	@ProtoField(type = Message.Datatype.STRING, tag = 2)
	public final String Caption;

	@ProtoField(type = Message.Datatype.STRING, tag = 3)
	public final String ThumbURL;

	@ProtoField(type = Message.Datatype.STRING, tag = 4)
	public final String URL;

	@ProtoField(type = Message.Datatype.INT32, tag = 5)
	public final Integer ServiceId;

	public RawURLInfo(String Title, String Caption, String ThumbURL,
			String URL, Integer ServiceId) {
		this.Title = Title;
		this.Caption = Caption;
		this.ThumbURL = ThumbURL;
		this.URL = URL;
		this.ServiceId = ServiceId;
	}

	/**
	 * Builder route; setBuilder runs last, after all five final fields are assigned.
	 */
	RawURLInfo(RawURLInfo$Builder builder) {
		this(builder.Title, builder.Caption, builder.ThumbURL, builder.URL,
				builder.ServiceId);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof RawURLInfo))
			return false;
		RawURLInfo o = (RawURLInfo) obj;
		return equals(Title, o.Title) && equals(Caption, o.Caption)
				&& equals(ThumbURL, o.ThumbURL) && equals(URL, o.URL)
				&& equals(ServiceId, o.ServiceId);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The hash is cached after the first call. ServiceId 7 with the rest null gives 7,
			// while all fields null gives 0, which is recomputed on each call.
			result = Title != null ? Title.hashCode() : 0;
			result = result * 37 + (Caption != null ? Caption.hashCode() : 0);
			result = result * 37
					+ (ThumbURL != null ? ThumbURL.hashCode() : 0);
			result = result * 37 + (URL != null ? URL.hashCode() : 0);
			result = result * 37
					+ (ServiceId != null ? ServiceId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
