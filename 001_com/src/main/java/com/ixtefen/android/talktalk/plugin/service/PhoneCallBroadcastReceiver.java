package com.ixtefen.android.talktalk.plugin.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.ixtefen.android.talktalk.plugin.util.EventBus2;

/**
 * Registered by the streaming service for "android.intent.action.PHONE_STATE": posts a
 * PhoneCallEvent, true while a call rings or is in progress and false once the phone is idle
 * again, so the show screens can pause and resume.
 */
final class PhoneCallBroadcastReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
    if (state == null) {
      return;
    }
    boolean isCalling = !TelephonyManager.EXTRA_STATE_IDLE.equals(state);
    EventBus2.post(PhoneCallEvents.createPhoneCallEvent(isCalling));
  }
}
