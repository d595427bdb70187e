/*
 * Chrome client for the action view's web view. It passes page titles on to onPageLoaded, drives
 * the progress bar and routes the page's file requests to the image picker. The stored file
 * callback is later answered by FileChooserCallback or FileCallbackResetListener.
 */
package com.zalsabex.ui.view.webview;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zalsabex.R;
import com.veltenex.manager.core.ImagePicker;
import com.veltenex.permission.PermissionUtil;

final class WebChromeClientImpl extends VideoWebChromeClient
{
  final BTWebActionView actionView;

  public WebChromeClientImpl(BTWebActionView actionView, View contentView, ViewGroup videoContainer, View loadingView, BBVideoEnabledWebView webView)
  {
    this.actionView = actionView;
    // init hands the content view, video container, loading view and web view to
    // VideoWebChromeClient.
    init(contentView, videoContainer, loadingView, webView);
  }
  
  @Override
  public final void onReceivedTitle(WebView view, String title) {
    this.actionView.onPageLoaded(view);
    super.onReceivedTitle(view, title);
  }

  @Override
  public final void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
    // At 100 the bar is filled and hidden; any other value shows the bar with that progress.
    if (newProgress == 100)
    {
      this.actionView.progressBar.setProgress(newProgress);
      this.actionView.progressBar.setVisibility(View.GONE);
    }
    else
    {
      this.actionView.progressBar.setVisibility(View.VISIBLE);

      this.actionView.progressBar.setProgress(newProgress);
    }
  }

  @Override
  public final boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams)
  {
    // A request still pending is answered with null before the new callback replaces it, so the
    // older page request does not stay open.
    if (this.actionView.fileChooserCallbacks != null) {
      this.actionView.fileChooserCallbacks.onReceiveValue(null);
    }
    this.actionView.fileChooserCallbacks = filePathCallback;

    // Without camera permission, the permissions are requested and the picker is not opened; the
    // callback stays stored until it is answered elsewhere.
    if (!PermissionUtil.hasPermissions(PermissionUtil.cameraPermissions)) {
      Activity activity = this.actionView.getActivity();
      String hint = PermissionUtil.cameraHint;
      PermissionUtil.requestPermissions(activity, PermissionUtil.cameraPermissions);
      return true;
    }

    ImagePicker.getInstance().pickImageNoCrop(this.actionView.getActivity(), this.actionView.getActivity().getString(R.string.title_add_photo));

    // Returning true tells the WebView that the app handles the chooser and will call the
    // callback.
    return true;
  }
}
