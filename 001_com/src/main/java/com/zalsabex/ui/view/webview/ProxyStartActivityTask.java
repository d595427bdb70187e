/*
 * DelayedTask that ends the pre-proxy step. It cancels the load timeout, hides the indicator and
 * adds the account's avatar id, name and custom id from UserInfoManager to the saved arguments. It
 * then starts BTWebViewActivity with those arguments and finishes the current activity.
 */
package com.zalsabex.ui.view.webview;

import android.content.Intent;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.DelayedTask;
import com.veltenex.manager.UserInfoManager;

final class ProxyStartActivityTask extends DelayedTask
{
  final BTWebPreProxyView preProxyView;

  ProxyStartActivityTask(BTWebPreProxyView view)
  {
    this.preProxyView = view;
  }

  @Override
  protected final void start()
  {
    // Cancelling first keeps the timeout from firing while the next activity starts.
    if (this.preProxyView.loadTimeoutTask != null) {
      this.preProxyView.loadTimeoutTask.cancelRunnable();
      this.preProxyView.loadTimeoutTask = null;
    }
    this.preProxyView._hideOp();
    BBUserInfo info = UserInfoManager.getInstance().getUserInfo(this.preProxyView.savedArgs.getInt("b.paid"));
    this.preProxyView.savedArgs.putLong("b.avatar.id", info.getAvatar());
    this.preProxyView.savedArgs.putString("b.pa.name", info.getName());
    this.preProxyView.savedArgs.putString("b.pa.id", info.getCustomizedId());

    Intent intent = new Intent();
    intent.setClass(this.preProxyView.getActivity(), BTWebViewActivity.class);
    intent.putExtras(this.preProxyView.savedArgs);
    this.preProxyView.getActivity().startActivity(intent);
    this.preProxyView.getActivity().finish();
  }
}
