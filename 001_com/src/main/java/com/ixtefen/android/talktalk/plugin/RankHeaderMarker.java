/*
 * Placeholder item that marks the position of the top-three header row in DailyRankAdapter's list.
 */
package com.ixtefen.android.talktalk.plugin;

final class RankHeaderMarker {

    final DailyRankAdapter adapter;

    RankHeaderMarker(DailyRankAdapter adapter) {
        this.adapter = adapter;
    }
}
