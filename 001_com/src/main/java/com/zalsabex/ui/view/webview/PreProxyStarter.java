/*
 * DelayedTask whose start step opens the web view of its BTWebPreProxyView with the view's saved
 * arguments.
 */
package com.zalsabex.ui.view.webview;

import com.veltenex.log.DelayedTask;

final class PreProxyStarter extends DelayedTask
{
  final BTWebPreProxyView preProxyView;

  PreProxyStarter(BTWebPreProxyView view)
  {
    this.preProxyView = view;
  }

  @Override
  protected final void start()
  {
    this.preProxyView.openWebView(this.preProxyView.savedArgs);
  }
}
