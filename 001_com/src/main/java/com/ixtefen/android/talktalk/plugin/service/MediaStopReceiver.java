/*
 * Broadcast receiver that, on any broadcast it receives, takes its MediaService out of the
 * foreground and removes the notification with it.
 */
package com.ixtefen.android.talktalk.plugin.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MediaStopReceiver extends BroadcastReceiver {

  final MediaService service;

  MediaStopReceiver(MediaService serv) {
    service = serv;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    service.stopForeground(true);
  }

}
