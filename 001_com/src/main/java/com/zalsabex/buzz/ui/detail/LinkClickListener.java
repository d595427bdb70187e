package com.zalsabex.buzz.ui.detail;

import android.view.View;

import com.veltenex.data.sharing.LinkShareInfo;
import com.veltenex.manager.core.WebViewLauncher;

class LinkClickListener implements View.OnClickListener {
    final BTBuzzDetailView detailView;
    final LinkShareInfo item;

    LinkClickListener(BTBuzzDetailView view, LinkShareInfo linkItem) {
        detailView = view;
        item = linkItem;
    }

    /**
     * Opens the shared link's URL, title and description in a web view from the detail view's
     * activity.
     */
    public void onClick(View v) {
        WebViewLauncher.openWebView(detailView.getActivity(), item.getUrl(), item.getTitle(), item.getDescription(), false);
    }
}
