package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CategoryExtraInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT64)
	public final Long iconId;

	public CategoryExtraInfo(Long iconId) {
		this.iconId = iconId;
	}

	CategoryExtraInfo(CategoryExtraInfo$Builder builder) {
		this(builder.iconId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof CategoryExtraInfo)) {
			return false;
		}
		CategoryExtraInfo o = (CategoryExtraInfo) other;
		return equals(iconId, o.iconId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (iconId != null ? iconId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
