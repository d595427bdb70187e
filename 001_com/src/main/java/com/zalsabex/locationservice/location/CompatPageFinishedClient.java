/*
 * Web view client that, each time a page finishes loading, loads the stored path into the detail
 * view's web view, provided that web view field is still set.
 */
package com.zalsabex.locationservice.location;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class CompatPageFinishedClient extends WebViewClient {
    final BBMapLocationDetailCompatView detailView;
    final String path;

    CompatPageFinishedClient(BBMapLocationDetailCompatView view, String path) {
        this.detailView = view;
        this.path = path;
    }

    public final void onPageFinished(WebView view, String url) {
        if (this.detailView.webView != null) {
            this.detailView.webView.loadUrl(this.path);
        }
    }
}
