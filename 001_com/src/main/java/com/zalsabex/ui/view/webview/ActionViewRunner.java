/*
 * Runnable that calls doShare on its BTWebActionView, so sharing can be posted to a queue.
 */
package com.zalsabex.ui.view.webview;

final class ActionViewRunner
  implements Runnable
{
  final BTWebActionView actionView;

  ActionViewRunner(BTWebActionView actionView)
  {
    this.actionView = actionView;
  }

  @Override
  public final void run()
  {
    this.actionView.doShare();
  }
}
