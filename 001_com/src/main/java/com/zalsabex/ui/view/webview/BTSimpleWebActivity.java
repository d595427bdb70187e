package com.zalsabex.ui.view.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.ui.base.BBBaseCloseActionView;

/**
 * Shows one web page (terms and conditions and the like) under a close action bar with the given
 * caption; links open in the same view.
 */
public class BTSimpleWebActivity extends BBBaseActionActivity {
    private static final String EXTRA_URL = "b.url";
    private static final String EXTRA_CAPTION = "b.cap";

    public static void open(Activity source, String url, String caption) {
        Intent intent = new Intent(source, BTSimpleWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_CAPTION, caption);
        source.startActivity(intent);
    }

    public static void start(Activity source, String url, String caption) {
        open(source, url, caption);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        SimpleWebView view = new SimpleWebView(this);
        view.setCaption(getIntent().getStringExtra(EXTRA_CAPTION));
        setContentView(view);
        ((WebView) view.m_contentView).loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    static final class SimpleWebView extends BBBaseCloseActionView {
        SimpleWebView(Context context) {
            super(context);
        }

        @Override
        protected int _getContentViewId() {
            return 0;
        }

        @Override
        protected View _createContentView(Context context) {
            WebView webView = new WebView(context);
            webView.setWebViewClient(new WebViewClient());
            return webView;
        }
    }
}
