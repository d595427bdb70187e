/*
 * Callable that asks the bridge service for a token and waits for the reply.
 */
package com.zalsabex.ui.view.webview;

import android.os.Message;
import android.os.RemoteException;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

final class TokenPollCallable implements Callable
{
  final BTWebViewActivity activity;
  TokenPollCallable(BTWebViewActivity btWebViewActivity, String typeId) {
    activity = btWebViewActivity;
    this.typeId = typeId;
  }
  final String typeId;

  @Override
  public final Object call() throws RemoteException, InterruptedException {
    Message queryTokenMsg = new Message();
    // Request code 2 carries the parsed type id in arg1 and the reply messenger in obj; a
    // non-numeric typeId throws NumberFormatException.
    queryTokenMsg.what = 2;
    queryTokenMsg.arg1 = Integer.parseInt(typeId);
    queryTokenMsg.obj = this.activity.replyMessenger;
    this.activity.serviceMessenger.send(queryTokenMsg);
    // Blocks up to 5000 ms for a token on tokenQueue and returns null if none arrives.
    String token = (String)this.activity.tokenQueue.poll(5000L, TimeUnit.MILLISECONDS);
    return token;
  }
}
