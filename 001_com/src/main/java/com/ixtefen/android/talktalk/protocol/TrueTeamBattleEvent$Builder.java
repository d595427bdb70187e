package com.ixtefen.android.talktalk.protocol;


public final class TrueTeamBattleEvent$Builder extends com.squareup.wire.Message.Builder<TrueTeamBattleEvent> {

	public TrueTeamBattleEvent$Builder() {
	}

	public TrueTeamBattleEvent$Builder(TrueTeamBattleEvent message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public TrueTeamBattleEvent build() {
		return new TrueTeamBattleEvent(this);
	}
}
