/*
 * Broadcast receiver holding a MediaService reference whose onReceive has an empty body, so
 * broadcasts delivered to it cause no action.
 */
package com.ixtefen.android.talktalk.plugin.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NoopMediaReceiver extends BroadcastReceiver {

  final MediaService service;

  NoopMediaReceiver(MediaService serv) {
    service = serv;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
  }
}
