/*
 * Result callback for the image picker that hands the picked file back to the web page.
 */
package com.zalsabex.ui.view.webview;

import android.net.Uri;

import com.veltenex.log.Logger;
import com.veltenex.ui.base.ResultCallback;

final class FileChooserCallback
  implements ResultCallback
{
  final BTWebActionView actionView;

  FileChooserCallback(BTWebActionView actionView)
  {
    this.actionView = actionView;
  }

  @Override
  public final void run(int code, Object value)
  {
    // The value is a URI string; it goes to the array callback and to the single-URI callback,
    // whichever are set.
    if (value != null) {
      Uri result = Uri.parse((String)value);
      if (this.actionView.fileChooserCallbacks != null) {
        this.actionView.fileChooserCallbacks.onReceiveValue(new Uri[] { result });
      }
      if (this.actionView.fileChooserCallback != null) {
        this.actionView.fileChooserCallback.onReceiveValue(result);
      }
      Logger.info("mFilePathCallback = %s", new Object[] { result.toString() });
    }
    // Both fields are cleared on every call, so a null value only drops the pending callbacks
    // without answering them.
    this.actionView.fileChooserCallback = null;
    this.actionView.fileChooserCallbacks = null;
  }
}
