/*
 * WebView preset for showing HTML strings, with a wide viewport, only a vertical scrollbar, and
 * JavaScript turned on.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.webkit.WebView;

/**
 * Helper class to do setHTML.
 */
public class BBWebView extends WebView {

	public BBWebView(Context context) {
		super(context);
		getSettings().setUseWideViewPort(true);
		setVerticalScrollBarEnabled(true);
		setHorizontalScrollBarEnabled(false);
		getSettings().setJavaScriptEnabled(true);
	}

	public void setHtml(String html) {
		// The base URL and history URL are null, and the string is read as UTF-8 HTML.
		this.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
	}
}
