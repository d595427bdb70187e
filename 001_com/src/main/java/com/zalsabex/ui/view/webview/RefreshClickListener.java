/*
 * Click handler that shows the loading indicator, resets navigatingBack and reloads the current
 * page, the same as ReloadClickListener.
 */
package com.zalsabex.ui.view.webview;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;

final class RefreshClickListener
  implements View.OnClickListener
{
  final BTWebActionView actionView;

  RefreshClickListener(BTWebActionView actionView)
  {
    this.actionView = actionView;
  }

  @Override
  public final void onClick(View view)
  {
    this.actionView._displayOp(ResourceUtil.getString(R.string.hud_loading), true);
    this.actionView.navigatingBack = false;
    this.actionView.webView.reload();
  }
}
