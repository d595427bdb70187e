/*
 * Runs 10 seconds after followAccount unless a matching event cancelled it: shows a network error,
 * clears the proxy view's timeoutTask and finishes the activity with failureResultCode and status
 * false.
 */
package com.zalsabex.ui.view.webview;

import android.content.Intent;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;

final class FollowTimeoutRunnable implements Runnable
{
  final BTWebViewPostProxyView proxyView;

  FollowTimeoutRunnable(BTWebViewPostProxyView view)
  {
    this.proxyView = view;
  }

  @Override
  public final void run() {
    ToastManager.showToastRes(R.string.hud_error_network);
    this.proxyView.timeoutTask = null;
    Intent i = new Intent();
    i.putExtra("b.pa.follow.status", false);
    this.proxyView.getActivity().setResult(this.proxyView.failureResultCode, i);
    this.proxyView.getActivity().finish();
  }
}
