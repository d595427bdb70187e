/*
 * Row click handler for the daily ranking list: if the popup that owns the adapter has a listener,
 * it passes the entry's uid, parsed with Integer.valueOf, to onSelectIndex.
 */
package com.ixtefen.android.talktalk.plugin;

import android.view.View;

import com.ixtefen.android.talktalk.plugin.network.RankEntry;

final class DailyRankItemClickListener implements View.OnClickListener {

    final DailyRankViewHolder holder;
    final RankEntry rankEntry;

    DailyRankItemClickListener(DailyRankViewHolder holder, RankEntry rankEntry) {
        this.holder = holder;
        this.rankEntry = rankEntry;
    }

    public final void onClick(View v) {
        if(this.holder.adapter.owner.listener != null) {
            this.holder.adapter.owner.listener.onSelectIndex(Integer.valueOf(this.rankEntry.uid).intValue());
        }
    }
}
