/*
 * Click handler that steps the web view back one history entry when possible, showing the loading
 * indicator and resetting navigatingBack first; with no history the click does nothing.
 */
package com.zalsabex.ui.view.webview;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;

final class BackClickListener
  implements View.OnClickListener
{
  final BTWebActionView actionView;

  BackClickListener(BTWebActionView actionView)
  {
    this.actionView = actionView;
  }

  @Override
  public final void onClick(View view)
  {
    if (this.actionView.webView.canGoBack()) {
      this.actionView._displayOp(ResourceUtil.getString(R.string.hud_loading), true);
      this.actionView.navigatingBack = false;
      this.actionView.webView.goBack();
    }
  }
}
