/*
 * Opens the ranking screen with an implicit intent whose extras carry the holder's current page
 * index and its ranking list.
 */
package com.zalsabex.liveshow;

import android.content.Intent;
import android.view.View;

/**
 * start ranking activity
 */
final class RankingOpenListener implements View.OnClickListener {
    final RankBannerHolder data;
    RankingOpenListener(RankBannerHolder data) {
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("com.zalsabex.ranking");
        // The index is read when the tap happens, so it is the page shown at that moment.
        intent.putExtra("index", data.currentIndex);
        intent.putExtra("list", data.djs);
        view.getContext().startActivity(intent);
    }
}
