/*
 * Immutable Wire protocol-buffer message for a shared game. It holds a required int32 GameId plus
 * optional strings for the game URL, open id, media tag and extension text under tags 2 to 5. It
 * carries the same three trailing strings as RawGameExtraInfo but adds GameUrl at tag 2, shifting
 * the later tags by one, so the two encodings are not interchangeable.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RawGameShareInfo extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_GAMEID = Integer.valueOf(0);
	public static final String DEFAULT_GAMEURL = "";
	public static final String DEFAULT_OPENID = "";
	public static final String DEFAULT_MEDIATAGNAME = "";
	public static final String DEFAULT_MESSAGEEXT = "";

	/**
	 * REQUIRED in the schema; neither constructor here rejects a null value.
	 */
	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 1)
	public final Integer GameId;

	@ProtoField(type = Message.Datatype.STRING, tag = 2)
	public final String GameUrl;

	@ProtoField(type = Message.Datatype.STRING, tag = 3)
	public final String OpenId;

	@ProtoField(type = Message.Datatype.STRING, tag = 4)
	public final String MediaTagName;

	@ProtoField(type = Message.Datatype.STRING, tag = 5)
	public final String MessageExt;

	public RawGameShareInfo(Integer GameId, String GameUrl, String OpenId,
			String MediaTagName, String MessageExt) {
		this.GameId = GameId;
		this.GameUrl = GameUrl;
		this.OpenId = OpenId;
		this.MediaTagName = MediaTagName;
		this.MessageExt = MessageExt;
	}

	/**
	 * Builder route: copies the builder's five fields, then setBuilder brings over builder-held
	 * message state such as unknown fields.
	 */
	RawGameShareInfo(RawGameShareInfo$Builder builder) {
		this(builder.GameId, builder.GameUrl, builder.OpenId,
				builder.MediaTagName, builder.MessageExt);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof RawGameShareInfo))
			return false;
		RawGameShareInfo o = (RawGameShareInfo) obj;
		return equals(GameId, o.GameId) && equals(GameUrl, o.GameUrl)
				&& equals(OpenId, o.OpenId)
				&& equals(MediaTagName, o.MediaTagName)
				&& equals(MessageExt, o.MessageExt);
	}

	@Override
	public final int hashCode() {
		// Computed once and kept in the inherited hashCode field. With GameId 1 and everything
		// else null, the result is 37⁴ = 1874161.
		int result = hashCode;
		if (result == 0) {
			result = GameId != null ? GameId.hashCode() : 0;
			result = result * 37 + (GameUrl != null ? GameUrl.hashCode() : 0);
			result = result * 37 + (OpenId != null ? OpenId.hashCode() : 0);
			result = result * 37
					+ (MediaTagName != null ? MediaTagName.hashCode() : 0);
			result = result * 37
					+ (MessageExt != null ? MessageExt.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
