package com.zalsabex.game.ui.messagecenter;

import android.view.View;

/**
 * The load-more footer's button: loads the next messages.
 */
final class LoadMoreClickListener implements View.OnClickListener {

    final BTGameMessageListHost host;

    LoadMoreClickListener(BTGameMessageListHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.loadMoreMessage();
    }
}
