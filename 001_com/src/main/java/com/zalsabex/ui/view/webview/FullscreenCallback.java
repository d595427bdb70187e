package com.zalsabex.ui.view.webview;

/**
 * Told by VideoWebChromeClient when a page's video enters or leaves full screen.
 */
public interface FullscreenCallback
{
  void setFullscreen(boolean fullscreen);
}
