/*
 * Holds a reference to one BBVideoEnabledWebView in a final field.
 */
package com.zalsabex.ui.view.webview;

public final class VideoWebViewHolder
{
  final BBVideoEnabledWebView webView;
  
  public VideoWebViewHolder(BBVideoEnabledWebView webView)
  {
    this.webView = webView;
  }
}
