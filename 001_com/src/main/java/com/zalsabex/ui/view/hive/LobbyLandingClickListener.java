/*
 * Click handler for the DJ avatars and the DJ label. It opens the lobby with the "landing_index"
 * extra set to 1, while NavigationClickListener opens the lobby with no extra.
 */
package com.zalsabex.ui.view.hive;

import android.content.Intent;
import android.view.View;

import com.zalsabex.liveshow.LobbyActivity;

final class LobbyLandingClickListener implements View.OnClickListener {

    final BTHiveLiveShowItemView itemView;

    LobbyLandingClickListener(BTHiveLiveShowItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View v) {
        final Intent intent = new Intent(itemView.getContext(), LobbyActivity.class);
        intent.putExtra("landing_index", 1);
        itemView.getContext().startActivity(intent);
    }
}
