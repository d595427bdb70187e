/*
 * Network-bus listener for BTWebViewPostProxyView that reacts to a follow success event for the
 * pending account.
 */
package com.zalsabex.ui.view.webview;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class FollowEventListener extends MainThreadListener
{
  final BTWebViewPostProxyView proxyView;

  FollowEventListener(BTWebViewPostProxyView view)
  {
    this.proxyView = view;
  }

  @Override
  public final void onEvent(BusEvent event)
  {
    if (event != null)
    {
      // The indicator is hidden for any non-null event, even one for another account.
      this.proxyView._hideOp();
      // event.data must be an Integer account id; on a match the timeout is cancelled and the
      // follow status is checked on a later loop pass.
      if (((Integer)event.data).intValue() == this.proxyView.paId)
      {
        LoopScheduler.getInstance().cancel(this.proxyView.timeoutTask);

        this.proxyView._displayOp(ResourceUtil.getString(R.string.label_please_wait), false);

        LoopScheduler.getInstance().post(new FollowStatusRunnable(this));
      }
    }
  }
}
