/*
 * Click listener that OnlineUserAdapter creates for each bound row. It passes its participant to
 * the bar's participantClickListener and does nothing while that listener is null.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

import com.ixtefen.android.talktalk.plugin.data.Participant;

final class OnlineUserClickListener implements View.OnClickListener {
	final OnlineUserAdapter adapter;
	final Participant       participant;

	OnlineUserClickListener(OnlineUserAdapter adapter, Participant participant) {
		this.adapter = adapter;
		this.participant = participant;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.bar.participantClickListener != null) {
			adapter.bar.participantClickListener.onSelectParticipant(participant);
		}
	}
}
