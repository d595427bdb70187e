package com.ixtefen.android.talktalk.widget;

import android.util.Pair;

/**
 * Runnable that carries a Pair. When run, it reads the stream's user click listener only if both
 * that listener and participant data are set.
 */
final class DeferredParticipantTask implements Runnable {
 final Pair pair;
 final TTMobileStream stream;

 DeferredParticipantTask(TTMobileStream ttMobileStream, Pair pair) {
  this.stream = ttMobileStream;
  this.pair = pair;
 }

 @Override
 public final void run() {
  if (this.stream.userClickListener != null && this.stream.participantData != null) {
   ParticipantListener listener = this.stream.userClickListener;
  }
 }
}
