/*
 * Opens the link entry's URL in a web view titled with its title when the bound view is clicked.
 * It takes the same steps as the game sharing listener.
 */
package com.zalsabex.buzz.ui.detail;

import android.view.View;

import com.veltenex.data.share.LinkEntry;
import com.veltenex.manager.core.ActivityNavigator;

class LinkClickListener implements View.OnClickListener {
    final BTBuzzDetailView detailView;
    final LinkEntry item;

    LinkClickListener(BTBuzzDetailView view, LinkEntry linkItem) {
        detailView = view;
        item = linkItem;
    }

    public void onClick(View v) {
        ActivityNavigator.openWebView(detailView.getActivity(), item.getUrl(), item.getTitle(), 0, false);
    }
}
