/*
 * Click listener that closes the ranking screen by finishing its activity.
 */
package com.zalsabex.liveshow;

import android.view.View;

final class RankingCloseClickListener implements View.OnClickListener {
    final RankingActivity activity;

    RankingCloseClickListener(RankingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
