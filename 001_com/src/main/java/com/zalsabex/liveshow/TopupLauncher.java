/*
 * Opens the top-up screen when the live show requests it. It uses an implicit intent action and
 * expects a result under request code 1002.
 */
package com.zalsabex.liveshow;

import android.content.Intent;

import com.ixtefen.android.talktalk.plugin.LiveShowActionCallback;

final class TopupLauncher implements LiveShowActionCallback {
   final RtmpVideoActivity activity;

   TopupLauncher(RtmpVideoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAction() {
      Intent intent = new Intent("com.zalsabex.topup");
      this.activity.startActivityForResult(intent, 1002);
   }
}
