/*
 * Bus listener that cancels any pending file chooser request: the single-URI and URI-array
 * callbacks are each answered with null and then cleared, so the page learns no file was chosen
 * and a later chooser starts fresh.
 */
package com.zalsabex.ui.view.webview;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class FileCallbackResetListener extends MainThreadListener
{
  final BTWebActionView actionView;

  FileCallbackResetListener(BTWebActionView actionView)
  {
    this.actionView = actionView;
  }

  @Override
  public final void onEvent(BusEvent event)
  {
    if (this.actionView.fileChooserCallback != null) {
      this.actionView.fileChooserCallback.onReceiveValue(null);
      this.actionView.fileChooserCallback = null;
    }
    if (this.actionView.fileChooserCallbacks != null) {
      this.actionView.fileChooserCallbacks.onReceiveValue(null);
      this.actionView.fileChooserCallbacks = null;
    }
  }
}
