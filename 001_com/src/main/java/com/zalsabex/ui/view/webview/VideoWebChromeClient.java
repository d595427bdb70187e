package com.zalsabex.ui.view.webview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Chrome client that moves a page's full screen video into the video container, hides the page
 * content meanwhile, and tells the FullscreenCallback when full screen starts and ends.
 */
public class VideoWebChromeClient extends WebChromeClient
{
  private View contentView;
  private ViewGroup videoContainer;
  private View loadingView;
  private BBVideoEnabledWebView webView;
  private FullscreenCallback fullscreenCallback;

  private boolean videoFullscreen = false;
  private View customView;
  private WebChromeClient.CustomViewCallback customViewCallback;

  /**
   * @param contentView    the page content, hidden while a video is full screen
   * @param videoContainer where the full screen video is shown
   * @param loadingView    shown while the video loads (may be null)
   * @param webView        the web view this client serves
   */
  protected final void init(View contentView, ViewGroup videoContainer, View loadingView, BBVideoEnabledWebView webView)
  {
    this.contentView = contentView;
    this.videoContainer = videoContainer;
    this.loadingView = loadingView;
    this.webView = webView;
  }

  public final void setFullscreenCallback(FullscreenCallback callback)
  {
    this.fullscreenCallback = callback;
  }

  public final boolean isVideoFullscreen()
  {
    return videoFullscreen;
  }

  @Override
  public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback)
  {
    videoFullscreen = true;
    customView = view;
    customViewCallback = callback;
    contentView.setVisibility(View.INVISIBLE);
    videoContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    videoContainer.setVisibility(View.VISIBLE);
    if (fullscreenCallback != null) {
      fullscreenCallback.setFullscreen(true);
    }
  }

  @Override
  public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback)
  {
    onShowCustomView(view, callback);
  }

  @Override
  public void onHideCustomView()
  {
    if (!videoFullscreen) {
      return;
    }
    videoFullscreen = false;
    videoContainer.setVisibility(View.INVISIBLE);
    if (customView != null) {
      videoContainer.removeView(customView);
      customView = null;
    }
    contentView.setVisibility(View.VISIBLE);
    if (customViewCallback != null) {
      customViewCallback.onCustomViewHidden();
      customViewCallback = null;
    }
    if (fullscreenCallback != null) {
      fullscreenCallback.setFullscreen(false);
    }
  }

  @Override
  public View getVideoLoadingProgressView()
  {
    if (loadingView != null) {
      loadingView.setVisibility(View.VISIBLE);
      return loadingView;
    }
    return super.getVideoLoadingProgressView();
  }
}
