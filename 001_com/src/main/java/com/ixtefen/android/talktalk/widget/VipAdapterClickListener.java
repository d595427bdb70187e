/*
 * Click listener that reports the participant of one VIP adapter row to the user view's
 * participantClickListener. It does nothing while that listener is null, and it ignores which view
 * was clicked.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

import com.ixtefen.android.talktalk.plugin.data.Participant;

final class VipAdapterClickListener implements View.OnClickListener {
	final TTMobileUserView.UserVIPAdapter adapter;
	final Participant                     participant;

	VipAdapterClickListener(TTMobileUserView.UserVIPAdapter adapter, Participant participant) {
		this.adapter = adapter;
		this.participant = participant;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.userView.participantClickListener != null) {
			adapter.userView.participantClickListener.onParticipantClick(participant);
		}
	}
}
