/*
 * Invisible helper view that follows an account and reports the outcome to its activity as a
 * result, then finishes it. followAccount records the id, shows a loading indicator, calls
 * BuddyManager.deleteBuddyInfo and arms a 10-second FollowTimeoutRunnable. FollowEventListener is
 * registered on the network bus only between onInstallBBNotification and onFreeBBNotification, and
 * waits for an "on_pa_add_success" event for the same id. The event path cancels the timeout, and
 * the timeout path reports failure on its own. Both set the "b.pa.follow.status" extra.
 */
package com.zalsabex.ui.view.webview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.data.DataHelper;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.BuddyManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.TcpClient;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseActionView;

public class BTWebViewPostProxyView extends BBBaseActionView
{
  /**
   * Shared with FollowEventListener, which cancels it, and with FollowTimeoutRunnable, which
   * clears it when it fires; once created it is reused by later calls.
   */
  FollowTimeoutRunnable timeoutTask;
  int successResultCode = -1;
  int failureResultCode = 0;
  
  /**
   * Id of the account being followed; it stays -1 until followAccount runs and is compared with
   * the id carried by each bus event.
   */
  int paId = -1;
  private MainThreadListener followEventListener = new FollowEventListener(this);

  @Override
  protected int _getContentViewId() {
    return 0;
  }
  
  @Override
  protected View _createContentView(Context context)
  {
    return new LinearLayout(context);
  }

  public BTWebViewPostProxyView(Context context, int successCode, int failureCode) {
    super(context);
    this.successResultCode = -1;
    this.failureResultCode = 0;
    setBackgroundColor(ResourceUtil.getColor(R.color.zalsabex_color_transparent));
    m_actionBar.setVisibility(View.GONE);
  }
  
  @Override
  public void onInstallBBNotification()
  {
    super.onInstallBBNotification();
    register("on_pa_add_success", this.followEventListener, BusType.NETWORK_BUS);
  }
  
  @Override
  public void onFreeBBNotification() {
    super.onFreeBBNotification();
    unregister("on_pa_add_success", this.followEventListener, BusType.NETWORK_BUS);
  }
  
  public final void followAccount(int id) {
    this.paId = id;
    if (TcpClient.getInstance().isConnected()) {
      _displayOp("loading", true);
      BuddyManager.getInstance();
      DataHelper.init();
      BuddyManager.deleteBuddyInfo(id, DataHelper.getCurrentUserId());

      if (this.timeoutTask == null) {
        this.timeoutTask = new FollowTimeoutRunnable(this);
      }
      LoopScheduler.getInstance().postDelayed(this.timeoutTask, 10000);
    } else {
      // Without a connection nothing is sent: the activity gets failureResultCode with the status
      // extra false at once.
      ToastManager.showToastRes(R.string.text_please_check_network_connection);
      Intent i = new Intent();
      i.putExtra("b.pa.follow.status", false);
      getActivity().setResult(this.failureResultCode, i);
      getActivity().finish();
    }
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancelling here keeps the timeout from setting a result and finishing the activity after the
    // view is gone.
    if (this.timeoutTask != null) {
      LoopScheduler.getInstance().cancel(this.timeoutTask);
      this.timeoutTask = null;
    }
  }
}
