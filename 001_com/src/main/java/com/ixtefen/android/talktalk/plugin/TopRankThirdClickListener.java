/*
 * Click handler for the third-place header slot: when the owning popup's listener is set, the
 * entry's uid is parsed with Integer.valueOf and passed to onSelectIndex.
 */
package com.ixtefen.android.talktalk.plugin;

import android.view.View;

import com.ixtefen.android.talktalk.plugin.network.RankEntry;

final class TopRankThirdClickListener implements View.OnClickListener {

    final RankEntry entry;
    final TopRankViewHolder holder;

    TopRankThirdClickListener(TopRankViewHolder holder, RankEntry entry) {
        this.holder = holder;
        this.entry = entry;
    }

    public final void onClick(View v) {
        if(this.holder.adapter.owner.listener != null) {
            this.holder.adapter.owner.listener.onSelectIndex(Integer.valueOf(entry.uid).intValue());
        }
    }
}
