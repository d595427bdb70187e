/*
 * After the map page loads, calls its centerAt JavaScript function with the selected latitude and
 * longitude. Concatenating floats always uses a dot, so 51.5 and -0.12 give
 * javascript:centerAt(51.5,-0.12).
 */
package com.zalsabex.locationservice.location;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class SelectCompatPageFinishedClient extends WebViewClient {
    final BBMapLocationSelectCompatView selectView;

    SelectCompatPageFinishedClient(BBMapLocationSelectCompatView view) {
        this.selectView = view;
    }

    public final void onPageFinished(WebView view, String url) {
        if (this.selectView.mapWebView != null) {
            this.selectView.mapWebView.loadUrl("javascript:centerAt(" + this.selectView.selectedLocation.latitude + "," + this.selectView.selectedLocation.longitude + ")");
        }
    }
}
