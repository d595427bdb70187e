/*
 * Hides the action view's loading indicator, shows a network error toast and clears its
 * pendingTask; actionView must be assigned before run.
 */
package com.zalsabex.ui.view.webview;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;

final class NetworkErrorRunnable
  implements Runnable
{
  BTWebActionView actionView;

  @Override
  public final void run()
  {
    this.actionView._hideOp();
    ToastManager.showToastRes(R.string.hud_error_network);
    this.actionView.pendingTask = null;
  }
}
