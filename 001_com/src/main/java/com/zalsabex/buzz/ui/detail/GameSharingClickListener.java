package com.zalsabex.buzz.ui.detail;

import android.view.View;

import com.veltenex.data.sharing.GameShareInfo;
import com.veltenex.manager.core.WebViewLauncher;

class GameSharingClickListener implements View.OnClickListener {
    final BTBuzzDetailView detailView;
    final GameShareInfo item;

    GameSharingClickListener(BTBuzzDetailView view, GameShareInfo gameItem) {
        detailView = view;
        item = gameItem;
    }

    @Override
    public void onClick(View v) {
        // Opens the shared game's URL, title and description in a web view from the detail view's
        // activity.
        WebViewLauncher.openWebView(detailView.getActivity(), item.getUrl(), item.getTitle(), item.getDescription(), false);
    }
}
