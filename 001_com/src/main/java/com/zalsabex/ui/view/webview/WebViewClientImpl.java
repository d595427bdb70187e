/*
 * Web view client that decides which URLs the web view loads itself and which go elsewhere.
 * Service profile links open BTUserInfoActivity, Play links and unknown schemes go to
 * openInBrowser, and http, https and file load in place. intent: URLs launch an installed app or
 * its store page. It also signals page end to the action view and marks load errors in
 * navigatingBack.
 */
package com.zalsabex.ui.view.webview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.log.Logger;

final class WebViewClientImpl extends WebViewClient
{
  final BTWebActionView actionView;
  
  WebViewClientImpl(BTWebActionView actionView)
  {
    this.actionView = actionView;
  }
  

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    // true means the web view must not load the URL; it stays true on the profile path even when
    // parsing fails.
    boolean result = true;

    if (url.toLowerCase().startsWith("https://accounts.chatapp.example/info/view?serviceid=")) {
      // the service id starts right after the 53-character prefix
      try {
        // Example: ...serviceid=42&userid=9 yields 42. Without &userid, substring throws and the
        // exception is only logged.
        BTUserInfoActivity.startProfile((Context) this.actionView.getActivity(), Integer.valueOf(url.substring(53, url.indexOf("&userid"))).intValue());
      } catch (RuntimeException e) {
        Logger.error(e);
      }
      
    } else if (url.toLowerCase().startsWith("https://play.google.com/")) {
      result = this.actionView.openInBrowser(url);
    }
    else if ((url.toLowerCase().startsWith("http")) || (url.toLowerCase().startsWith("https")) || (url.toLowerCase().startsWith("file"))) {
      // false lets the web view load the page itself.
      result = false;
      
    } else if (url.toLowerCase().startsWith("intent:")) {
      try {
        int sizePackageUrl = "package=".length();
        int endPackageUrl = url.indexOf("package=") + sizePackageUrl;
        // Example: intent:#Intent;scheme=x;package=com.foo;end gives com.foo. A missing ;end
        // throws, which is logged and leads to result false.
        String packageUrl = url.substring(endPackageUrl, url.indexOf(";end"));
        Logger.info("packageName = %s", new Object[] { packageUrl });
        if (!TextUtils.isEmpty(packageUrl)) {
          try {
            // Open scheme
            actionView.getContext().getPackageManager().getPackageInfo(packageUrl, PackageManager.GET_ACTIVITIES);
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // With component and selector cleared, only the intent's action, data and categories
            // pick the target.
            intent.setComponent(null);
            intent.setSelector(null);
            actionView.getContext().startActivity(intent);
            actionView.handleBack();
            return result;
          } catch (PackageManager.NameNotFoundException e) {
            // Open market view
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageUrl));
            actionView.getContext().startActivity(intent);
            return result;
          }
        } 
      } catch (Exception e) {
        Logger.error(e);
      }
      // Reached after an exception or an empty package name; the web view then tries the URL
      // itself.
      result = false;
    } else {
      result = this.actionView.openInBrowser(url);
    }
    return result;
  }

  @Override
  public final void onPageStarted(WebView view, String url, Bitmap favicon)
  {
  }

  @Override
  public final void onPageFinished(WebView view, String url)
  {
    // navigatingBack here tells whether onReceivedError ran since the last button navigation reset
    // it.
    this.actionView.showErrorPage(this.actionView.navigatingBack);
    this.actionView.progressBar.setVisibility(View.GONE);
    this.actionView.onPageLoaded(view);
  }

  @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    // The flag doubles as the error marker that onPageFinished reads.
    this.actionView.navigatingBack = true;
  }
}
