package com.zalsabex.ui.view.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.zalsabex.R;
import com.veltenex.log.Logger;
import com.veltenex.manager.core.ToastManager;

/**
 * A link the web view cannot show as a page is a download: it is handed to an app that can open
 * it, usually the browser.
 */
final class DownloadListenerImpl implements DownloadListener {
    final BTWebActionView actionView;

    DownloadListenerImpl(BTWebActionView actionView) {
        this.actionView = actionView;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            this.actionView.getActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastManager.showToastRes(R.string.label_web_browser_error);
            Logger.log("fail to open the browser" + e.toString());
        }
    }
}
