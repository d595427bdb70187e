/*
 * Click handler that moves the web view forward one history entry when possible, showing the
 * loading indicator and resetting navigatingBack; with no forward history it does nothing.
 */
package com.zalsabex.ui.view.webview;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;

final class ForwardClickListener
  implements View.OnClickListener
{
  final BTWebActionView actionView;

  ForwardClickListener(BTWebActionView actionView)
  {
    this.actionView = actionView;
  }

  @Override
  public final void onClick(View view)
  {
    if (this.actionView.webView.canGoForward()) {
      this.actionView._displayOp(ResourceUtil.getString(R.string.hud_loading), true);
      this.actionView.navigatingBack = false;
      this.actionView.webView.goForward();
    }
  }
}
