/*
 * Click handler for the live-show row's navigation view, set up in BTHiveView's constructor, that
 * opens the lobby screen with no extras.
 */
package com.zalsabex.ui.view.hive;

import android.content.Intent;
import android.view.View;

import com.zalsabex.liveshow.LobbyActivity;

final class NavigationClickListener implements View.OnClickListener {

    final BTHiveView hive;

    NavigationClickListener(BTHiveView hive) {
        this.hive = hive;
    }

    @Override
    public final void onClick(View v) {
        final Intent intent = new Intent(hive.getContext(), LobbyActivity.class);
        hive.getContext().startActivity(intent);
    }
}
