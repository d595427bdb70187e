/*
 * Runnable posted by DailyRankPopup.show that scrolls the popup's rank list toward the stored
 * leagueRank.
 */
package com.ixtefen.android.talktalk.plugin;

import android.support.v7.widget.LinearLayoutManager;

final class RankScrollTask implements Runnable {
  final DailyRankPopup host;

    RankScrollTask(DailyRankPopup host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Rank 10 puts adapter position 7 one pixel from the top; ranks up to 3 leave the list
        // where it is.
        if (host.leagueRank > 3) {
            ((LinearLayoutManager)host.rankList.getLayoutManager())
                    .scrollToPositionWithOffset(host.leagueRank - 3, 1);
        }
    }
}
