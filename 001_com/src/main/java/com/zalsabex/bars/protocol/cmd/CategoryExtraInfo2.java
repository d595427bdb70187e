package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class CategoryExtraInfo2 extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
	public final List<String> barnames;

	public CategoryExtraInfo2(List<String> barnames) {
		this.barnames = immutableCopyOf(barnames);
	}

	CategoryExtraInfo2(CategoryExtraInfo2$Builder builder) {
		this(builder.barnames);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof CategoryExtraInfo2)) {
			return false;
		}
		CategoryExtraInfo2 o = (CategoryExtraInfo2) other;
		return equals(barnames, o.barnames);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (barnames != null ? barnames.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}
}
