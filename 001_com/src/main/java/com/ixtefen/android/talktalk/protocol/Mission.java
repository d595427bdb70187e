package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class Mission extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
	public final List<Integer> daily_missions;

	public Mission(List<Integer> daily_missions) {
		this.daily_missions = immutableCopyOf(daily_missions);
	}

	Mission(Mission$Builder builder) {
		this(builder.daily_missions);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof Mission)) {
			return false;
		}
		Mission o = (Mission) other;
		return equals(daily_missions, o.daily_missions);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (daily_missions != null ? daily_missions.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}
}
