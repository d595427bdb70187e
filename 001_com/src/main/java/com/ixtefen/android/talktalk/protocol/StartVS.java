package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class StartVS extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
	public final List<Integer> Sets;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer Timer;

	public StartVS(List<Integer> Sets, Integer Timer) {
		this.Sets = immutableCopyOf(Sets);
		this.Timer = Timer;
	}

	StartVS(StartVS$Builder builder) {
		this(builder.Sets, builder.Timer);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof StartVS)) {
			return false;
		}
		StartVS o = (StartVS) other;
		return equals(Sets, o.Sets)
				&& equals(Timer, o.Timer);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Sets != null ? Sets.hashCode() : 1);
			result = result * 37 + (Timer != null ? Timer.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
