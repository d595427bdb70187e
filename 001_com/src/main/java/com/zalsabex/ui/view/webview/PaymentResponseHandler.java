/*
 * Handler behind the activity's reply messenger that receives the bridge service's payment
 * response and passes the token to the activity.
 */
package com.zalsabex.ui.view.webview;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.veltenex.log.Logger;

import java.lang.ref.WeakReference;

final class PaymentResponseHandler extends Handler
{
  PaymentResponseHandler(BTWebViewActivity activity)
  {
    this.activityRef = new WeakReference(activity);
  }

  /**
   * Held weakly so a pending message does not keep a destroyed activity alive; once the reference
   * is cleared, delivery is skipped.
   */
  private WeakReference<BTWebViewActivity> activityRef;

  @Override
  public final void handleMessage(Message msg)
  {
    switch (msg.what) {
    case 1:
      Logger.debug("mshop - receive payment response");

      String token = "";
      // An arg1 of 1 means the data bundle holds the token; otherwise the empty string is passed
      // on.
      if (msg.arg1 == 1) {
        Bundle b = msg.getData();
        token = b.getString("token");
      }
      if (this.activityRef.get() != null) {
        ((BTWebViewActivity)this.activityRef.get()).onBridgeTokenAcquired(token);
      }
      break;
    default:
      super.handleMessage(msg);
    }
    super.handleMessage(msg);
  }
}
