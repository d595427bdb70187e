package com.ixtefen.android.talktalk.protocol;

import java.util.List;

public final class StartVS$Builder extends com.squareup.wire.Message.Builder<StartVS> {
	public List<StartVS.VsSet> Sets;
	public Integer Timer;

	public StartVS$Builder() {
	}

	public StartVS$Builder(StartVS message) {
		super(message);
		if (message != null) {
			this.Sets = message.Sets;
			this.Timer = message.Timer;
		}
	}

	public StartVS$Builder Sets(List<StartVS.VsSet> Sets) {
		this.Sets = checkForNulls(Sets);
		return this;
	}

	public StartVS$Builder Timer(Integer Timer) {
		this.Timer = Timer;
		return this;
	}

	@Override
	public StartVS build() {
		return new StartVS(this);
	}
}
