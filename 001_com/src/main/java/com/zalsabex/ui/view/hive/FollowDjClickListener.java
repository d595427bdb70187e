/*
 * Click handler that opens the follow-DJ screen from the live-show row's context. The row puts it
 * on the DJ label when no DJ is live.
 */
package com.zalsabex.ui.view.hive;

import android.content.Intent;
import android.view.View;

import com.zalsabex.liveshow.FollowDJActivity;

final class FollowDjClickListener implements View.OnClickListener {

    final BTHiveLiveShowItemView itemView;

    FollowDjClickListener(BTHiveLiveShowItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View v) {
        itemView.getContext().startActivity(new Intent(itemView.getContext(), FollowDJActivity.class));
    }
}
