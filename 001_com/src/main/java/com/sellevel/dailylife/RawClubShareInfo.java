/*
 * Immutable message describing a club for sharing: a required integer ClubId plus an optional icon
 * id, name and detail text. It has a field constructor and a builder constructor, and equals and
 * hashCode cover all four fields.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RawClubShareInfo extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
	/**
	 * The constructors do not apply these defaults, so an unset IconId, Name or Detail stays null
	 * on the instance.
	 */
	public static final Long DEFAULT_ICONID = Long.valueOf(0l);
	public static final String DEFAULT_NAME = "";
	public static final String DEFAULT_DETAIL = "";

	/**club的id*/
	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 1)
	public final Integer ClubId;

	/**icon的id*/
	@ProtoField(type = Message.Datatype.INT64, tag = 2)
	public final Long IconId;

	@ProtoField(type = Message.Datatype.STRING, tag = 3)
	public final String Name;

	@ProtoField(type = Message.Datatype.STRING, tag = 4)
	public final String Detail;

	/**
	 * No check happens here, even though ClubId is marked REQUIRED, so a null ClubId is accepted
	 * on this path.
	 */
	public RawClubShareInfo(Integer ClubId, Long IconId, String Name,
			String Detail) {
		this.ClubId = ClubId;
		this.IconId = IconId;
		this.Name = Name;
		this.Detail = Detail;
	}

	RawClubShareInfo(RawClubShareInfo$Builder builder) {
		this(builder.ClubId, builder.IconId, builder.Name, builder.Detail);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof RawClubShareInfo))
			return false;
		RawClubShareInfo o = (RawClubShareInfo) other;
		return equals(ClubId, o.ClubId) && equals(IconId, o.IconId)
				&& equals(Name, o.Name) && equals(Detail, o.Detail);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example hash: ClubId 1 with the rest null gives ((1*37+0)*37+0)*37+0 = 50653.
			result = ClubId != null ? ClubId.hashCode() : 0;
			result = result * 37 + (IconId != null ? IconId.hashCode() : 0);
			result = result * 37 + (Name != null ? Name.hashCode() : 0);
			result = result * 37 + (Detail != null ? Detail.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
