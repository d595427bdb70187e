/*
 * Immutable Wire protocol-buffer message holding game extras: a required int32 GameId and three
 * optional strings under tags 2 to 4. It is built directly or from RawGameExtraInfo$Builder.
 * RawGameURLInfo embeds it as its tag 6 field, so its equals and hashCode feed into that message's
 * own.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RawGameExtraInfo extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_GAMEID = Integer.valueOf(0);
	public static final String DEFAULT_OPENID = "";
	public static final String DEFAULT_MEDIATAGNAME = "";
	public static final String DEFAULT_MESSAGEEXT = "";

	/**
	 * Tag 1 is REQUIRED in the schema, but the public constructor does not check it for null.
	 */
	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 1)
	public final Integer GameId;

	@ProtoField(type = Message.Datatype.STRING, tag = 2)
	public final String OpenId;

	@ProtoField(type = Message.Datatype.STRING, tag = 3)
	public final String MediaTagName;

	@ProtoField(type = Message.Datatype.STRING, tag = 4)
	public final String MessageExt;

	public RawGameExtraInfo(Integer GameId, String OpenId, String MediaTagName,
			String MessageExt) {
		this.GameId = GameId;
		this.OpenId = OpenId;
		this.MediaTagName = MediaTagName;
		this.MessageExt = MessageExt;
	}

	RawGameExtraInfo(RawGameExtraInfo$Builder builder) {
		this(builder.GameId, builder.OpenId, builder.MediaTagName,
				builder.MessageExt);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof RawGameExtraInfo))
			return false;
		RawGameExtraInfo o = (RawGameExtraInfo) obj;
		return equals(GameId, o.GameId) && equals(OpenId, o.OpenId)
				&& equals(MediaTagName, o.MediaTagName)
				&& equals(MessageExt, o.MessageExt);
	}

	@Override
	public final int hashCode() {
		// The hash is cached after the first call. For example, GameId 2 with all strings null
		// gives 2 × 37³ = 101306.
		int result = hashCode;
		if (result == 0) {
			result = GameId != null ? GameId.hashCode() : 0;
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
