package com.zalsabex.ui.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebView that knows its VideoWebChromeClient, so callers can ask whether a video is full screen.
 */
public class BBVideoEnabledWebView extends WebView
{
  private VideoWebChromeClient videoChromeClient;

  public BBVideoEnabledWebView(Context context)
  {
    super(context);
  }

  public BBVideoEnabledWebView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public BBVideoEnabledWebView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  /**
   * True while the chrome client shows a page's video in its full screen container.
   */
  public boolean isVideoFullscreen()
  {
    return videoChromeClient != null && videoChromeClient.isVideoFullscreen();
  }

  @Override
  public void setWebChromeClient(WebChromeClient client)
  {
    if (client instanceof VideoWebChromeClient) {
      videoChromeClient = (VideoWebChromeClient)client;
    }
    super.setWebChromeClient(client);
  }
}
