/*
 * Immutable Wire protocol-buffer message for a link card tied to a game. Title, caption, thumbnail
 * URL, URL and service id sit under tags 1 to 5, and an embedded RawGameExtraInfo sits under tag
 * 6. Tags 1 to 5 match RawURLInfo field for field, no field is required, and any of them may be
 * null. Equality and hashing reach into the nested message through its own equals and hashCode.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RawGameURLInfo extends Message {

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

	/**
	 * Nested message field; a null value means tag 6 is absent.
	 */
	@ProtoField(tag = 6)
	public final RawGameExtraInfo GameExtra;

	public RawGameURLInfo(String Title, String Caption, String ThumbURL,
			String URL, Integer ServiceId, RawGameExtraInfo GameExtra) {
		this.Title = Title;
		this.Caption = Caption;
		this.ThumbURL = ThumbURL;
		this.URL = URL;
		this.ServiceId = ServiceId;
		this.GameExtra = GameExtra;
	}

	RawGameURLInfo(RawGameURLInfo$Builder builder) {
		this(builder.Title, builder.Caption, builder.ThumbURL, builder.URL,
				builder.ServiceId, builder.GameExtra);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof RawGameURLInfo))
			return false;
		RawGameURLInfo o = (RawGameURLInfo) obj;
		// GameExtra is compared with RawGameExtraInfo.equals, so two cards whose extras were built
		// separately but hold the same values are equal.
		return equals(Title, o.Title) && equals(Caption, o.Caption)
				&& equals(ThumbURL, o.ThumbURL) && equals(URL, o.URL)
				&& equals(ServiceId, o.ServiceId)
				&& equals(GameExtra, o.GameExtra);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = Title != null ? Title.hashCode() : 0;
			result = result * 37 + (Caption != null ? Caption.hashCode() : 0);
			result = result * 37
					+ (ThumbURL != null ? ThumbURL.hashCode() : 0);
			result = result * 37 + (URL != null ? URL.hashCode() : 0);
			result = result * 37
					+ (ServiceId != null ? ServiceId.hashCode() : 0);
			// Uses the nested message's own cached hash; a null GameExtra adds 0, the same as any
			// other null field.
			result = result * 37 + (GameExtra != null ? GameExtra.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
