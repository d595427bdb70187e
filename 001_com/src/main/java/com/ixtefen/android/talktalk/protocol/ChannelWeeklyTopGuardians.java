package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class ChannelWeeklyTopGuardians extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = Guardian.class)
	public final List<Guardian> guardians;

	public ChannelWeeklyTopGuardians(List<Guardian> guardians) {
		this.guardians = immutableCopyOf(guardians);
	}

	ChannelWeeklyTopGuardians(ChannelWeeklyTopGuardians$Builder builder) {
		this(builder.guardians);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ChannelWeeklyTopGuardians)) {
			return false;
		}
		ChannelWeeklyTopGuardians o = (ChannelWeeklyTopGuardians) other;
		return equals(guardians, o.guardians);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (guardians != null ? guardians.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}
}
