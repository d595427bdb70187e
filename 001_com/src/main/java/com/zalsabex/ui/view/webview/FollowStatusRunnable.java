/*
 * Final step of the follow flow: asks BuddyManager whether the account id is now a service account
 * and reports that to the proxy view's activity.
 */
package com.zalsabex.ui.view.webview;

import android.content.Intent;

import com.zalsabex.R;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.manager.core.ToastManager;

final class FollowStatusRunnable implements Runnable
{
  final FollowEventListener listener;

  FollowStatusRunnable(FollowEventListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    // True gives a success toast, successResultCode and status true; false gives the network
    // toast, failureResultCode and status false. Either way the activity finishes.
    if (BuddyManager.getInstance().isService(this.listener.proxyView.paId)) {
      this.listener.proxyView._hideOp();

      ToastManager.showToastRes(R.string.label_public_account_followed);

      Intent i = new Intent();
      i.putExtra("b.pa.follow.status", true);
      this.listener.proxyView.getActivity().setResult(this.listener.proxyView.successResultCode, i);
      this.listener.proxyView.getActivity().finish();
    } else {
      ToastManager.showToastRes(R.string.text_please_check_network_connection);
      Intent i = new Intent();
      i.putExtra("b.pa.follow.status", false);
      this.listener.proxyView.getActivity().setResult(this.listener.proxyView.failureResultCode, i);
      this.listener.proxyView.getActivity().finish();
    }
  }
}
