package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class CategoryExtraInfo2 extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
	public final List<String> barnames;

	/** Ids of the category's bars; tag 2 is a free number the first commit lacks. */
	@ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
	public final List<Integer> barids;

	public CategoryExtraInfo2(List<String> barnames) {
		this(barnames, null);
	}

	public CategoryExtraInfo2(List<String> barnames, List<Integer> barids) {
		this.barnames = immutableCopyOf(barnames);
		this.barids = immutableCopyOf(barids);
	}

	CategoryExtraInfo2(CategoryExtraInfo2$Builder builder) {
		this(builder.barnames, builder.barids);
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
		return equals(barnames, o.barnames) && equals(barids, o.barids);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (barnames != null ? barnames.hashCode() : 1);
			result = result * 37 + (barids != null ? barids.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}
}
