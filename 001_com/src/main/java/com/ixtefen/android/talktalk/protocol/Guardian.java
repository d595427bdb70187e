package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Guardian extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final okio.ByteString nickname;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer uid;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer icon;
	@ProtoField(tag = 4, type = Message.Datatype.BYTES)
	public final okio.ByteString username;
	@ProtoField(tag = 5, type = Message.Datatype.BOOL)
	public final Boolean vip;
	@ProtoField(tag = 6, type = Message.Datatype.INT32)
	public final Integer silver;

	public Guardian(okio.ByteString nickname, Integer uid, Integer icon, okio.ByteString username, Boolean vip, Integer silver) {
		this.nickname = nickname;
		this.uid = uid;
		this.icon = icon;
		this.username = username;
		this.vip = vip;
		this.silver = silver;
	}

	Guardian(Guardian$Builder builder) {
		this(builder.nickname, builder.uid, builder.icon, builder.username, builder.vip, builder.silver);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof Guardian)) {
			return false;
		}
		Guardian o = (Guardian) other;
		return equals(nickname, o.nickname)
				&& equals(uid, o.uid)
				&& equals(icon, o.icon)
				&& equals(username, o.username)
				&& equals(vip, o.vip)
				&& equals(silver, o.silver);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (nickname != null ? nickname.hashCode() : 0);
			result = result * 37 + (uid != null ? uid.hashCode() : 0);
			result = result * 37 + (icon != null ? icon.hashCode() : 0);
			result = result * 37 + (username != null ? username.hashCode() : 0);
			result = result * 37 + (vip != null ? vip.hashCode() : 0);
			result = result * 37 + (silver != null ? silver.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
