/*
 * Runnable posted by WebPageInfoListener that sets the action view caption to the page title when
 * UrlUtils accepts it as valid, and otherwise to the resolved URL.
 */
package com.zalsabex.ui.view.webview;

import com.veltenex.log.UrlUtils;

final class CaptionUpdater
  implements Runnable
{
  final WebPageInfoListener parent;
  final String url;

  CaptionUpdater(WebPageInfoListener parent, String url)
  {
    this.parent = parent;
    this.url = url;
  }

  @Override
  public final void run()
  {
    if (UrlUtils.isValidTitle(this.parent.actionView.pageTitle))
      this.parent.actionView.setCaption(this.parent.actionView.pageTitle);
    else
      this.parent.actionView.setCaption(this.url);
  }
}
