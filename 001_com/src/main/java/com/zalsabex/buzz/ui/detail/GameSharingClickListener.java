/*
 * Opens the shared game's URL in a web view when the bound view is clicked, using the game's
 * title. The game info is fixed at construction, one listener per item.
 */
package com.zalsabex.buzz.ui.detail;

import android.view.View;

import com.veltenex.data.share.GameSharingInfo;
import com.veltenex.manager.core.ActivityNavigator;

class GameSharingClickListener implements View.OnClickListener {
    final BTBuzzDetailView detailView;
    final GameSharingInfo item;

    GameSharingClickListener(BTBuzzDetailView view, GameSharingInfo gameItem) {
        detailView = view;
        item = gameItem;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openWebView(detailView.getActivity(), item.getUrl(), item.getTitle(), 0, false);
    }
}
