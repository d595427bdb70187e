/*
 * DelayedTask whose start step calls doShare on the held BTWebActionView, the same action
 * ActionViewRunner performs as a plain Runnable.
 */
package com.zalsabex.ui.view.webview;

import com.veltenex.log.DelayedTask;

final class ActionViewStarter extends DelayedTask
{
  final BTWebActionView actionView;

  ActionViewStarter(BTWebActionView actionView)
  {
    this.actionView = actionView;
  }

  @Override
  protected final void start()
  {
    this.actionView.doShare();
  }
}
