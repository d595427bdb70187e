package com.ixtefen.android.talktalk.widget;

import android.view.View;

import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.util.DateParser;
import com.ixtefen.android.talktalk.protocol.Guardian;

/**
 * Opens the guardian's user profile through the view's userClickListener.
 */
final class GuardianClickListener implements View.OnClickListener {
  final GuardianAdapter adapter;
  final Guardian guardian;
  final String avatarUrl;

  GuardianClickListener(GuardianAdapter adapter, Guardian guardian, String avatarUrl) {
    this.adapter = adapter;
    this.guardian = guardian;
    this.avatarUrl = avatarUrl;
  }

  @Override
  public final void onClick(View v) {
    // Does nothing without a listener. The participant takes nickname, uid and the possibly null
    // avatar URL.
    // Only the mobile view has a listener; the older guardian view's rows open nothing.
    ParticipantListener listener = adapter.view instanceof TTMobileGuardianView
        ? ((TTMobileGuardianView) adapter.view).userClickListener : null;
    if (listener != null) {
      Participant user = new Participant(DateParser.decodeUtf8(guardian.nickname), guardian.uid, avatarUrl, false);
      listener.onSelectParticipant(user);
    }
  }
}
