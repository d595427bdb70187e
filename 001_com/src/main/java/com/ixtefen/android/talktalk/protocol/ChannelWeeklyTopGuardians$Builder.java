package com.ixtefen.android.talktalk.protocol;

import java.util.Collections;
import java.util.List;

public final class ChannelWeeklyTopGuardians$Builder extends com.squareup.wire.Message.Builder<ChannelWeeklyTopGuardians> {
	public List<Guardian> guardians;

	public ChannelWeeklyTopGuardians$Builder() {
	}

	public ChannelWeeklyTopGuardians$Builder(ChannelWeeklyTopGuardians message) {
		super(message);
		if (message != null) {
			this.guardians = message.guardians;
		}
	}

	public ChannelWeeklyTopGuardians$Builder guardians(List<Guardian> guardians) {
		this.guardians = checkForNulls(guardians);
		return this;
	}

	@Override
	public ChannelWeeklyTopGuardians build() {
		return new ChannelWeeklyTopGuardians(this);
	}
}
