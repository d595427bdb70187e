/*
 * Continuation run after a task yields a string id for a URL. A non-empty id sets up the payment
 * reply handler and messenger on the activity. It then binds BridgeService with a
 * BridgeServiceConnection carrying that id, which later requests a token. With a null or empty id,
 * the URL is loaded directly, but only when the activity has no extras; otherwise nothing is
 * loaded here.
 */
package com.zalsabex.ui.view.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;
import android.text.TextUtils;

import com.zalsabex.service.BridgeService;

final class BridgeBindCallback implements bolts.Continuation {
  BridgeBindCallback(BTWebViewActivity activity, Bundle extras, String url) {
    this.activity = activity;
    this.extras = extras;
    this.url = url;
  }
  final BTWebViewActivity activity;
  
  @Override
  public final Object then(bolts.Task task) {
    if((task.getResult() != null) && TextUtils.isEmpty((CharSequence) task.getResult()) == false){
      this.activity.serviceHandler = new PaymentResponseHandler(this.activity);
      this.activity.replyMessenger = new Messenger(this.activity.serviceHandler);
      String typeId = (String)task.getResult();
      this.activity.serviceConnection = new BridgeServiceConnection(this, typeId);
      Intent intent = new Intent(this.activity, BridgeService.class);
      this.activity.bindService(intent, this.activity.serviceConnection, Context.BIND_AUTO_CREATE);
    } else if (this.extras == null) {
      this.activity.webActionView.setURL(this.url.trim());
    }
    return null;
  }
  final Bundle extras;
  
  final String url;
}
