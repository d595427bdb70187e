package com.ixtefen.android.talktalk.widget;

import android.view.View;

import com.ixtefen.android.talktalk.plugin.data.Participant;

final class UserNameClickListener implements View.OnClickListener {
	final TTMobileUserView.UserVIPAdapter               adapter;
	final Participant                                   participant;
	final TTMobileUserView.UserVIPAdapter.UserNameHolder holder;

	UserNameClickListener(
			TTMobileUserView.UserVIPAdapter adapter,
			Participant participant,
			TTMobileUserView.UserVIPAdapter.UserNameHolder holder) {
		this.adapter = adapter;
		this.participant = participant;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		// Acts only when a chat switch listener is set. It flips canChat on the participant object
		// itself, shows the new value through the switch's activated state and tells the listener.
		if (adapter.userView.chatSwitchListener != null) {
			participant.canChat = !participant.canChat;
			holder.chatSwitch.setActivated(participant.canChat);
			adapter.userView.chatSwitchListener.onParticipantClick(participant);
		}
	}
}
