/*
 * Supplies rows to the daily ranking popup's RecyclerView. setRankList rebuilds the item list so
 * that the top three entries, when shown, share one header row marked by a RankHeaderMarker.
 * getItemViewType maps that marker to type 1, which onCreateViewHolder answers with the single
 * TopRankViewHolder. Every other item is a RankEntry bound by a DailyRankViewHolder.
 */
package com.ixtefen.android.talktalk.plugin;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtefen.android.talktalk.plugin.network.RankEntry;

import java.util.ArrayList;
import java.util.List;

final class DailyRankAdapter extends RecyclerView.Adapter {
    ArrayList items;
    TopRankViewHolder topHeader;
    String rankUnit;
    final DailyRankPopup owner;

    DailyRankAdapter(DailyRankPopup owner, Context context) {
        super();
        this.owner = owner;
        this.items = new ArrayList();
        View headerView = LayoutInflater.from(context).inflate(LayoutRes.item_top_ranking, null);
        // Width match-parent and height wrap-content are set here because inflating with a null
        // parent leaves the view without layout params.
        headerView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        // The header holder is created once and returned for every type-1 row; setRankList binds
        // it, not onBindViewHolder.
        this.topHeader = new TopRankViewHolder(this, headerView);
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return viewType == 1 ? this.topHeader : new DailyRankViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.daily_ranking_item, viewGroup, false));
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Marker rows are skipped because their holder is already bound.
        if(!(this.items.get(position) instanceof RankHeaderMarker)) {
            DailyRankViewHolder holder = (DailyRankViewHolder)viewHolder;
            this.items.size();
            holder.bind(((RankEntry)this.items.get(position)));
        }
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final void setRankList(List<RankEntry> ranks, String unit) {
        this.rankUnit = unit;
        this.items.clear();
        RankEntry first;
        if(ranks.size() > 0) {
            first = ranks.get(0);
        }
        else{
            first = null;
        }

        RankEntry second;
        if(ranks.size() > 1) {
            second = ranks.get(1);
        }
        else {
            second = null;
        }
        RankEntry third;
        if(ranks.size() > 2) {
            third = ranks.get(2);
        }
        else {
            third = null;
        }

        // With more than three entries, the header takes the first three and the rest follow as
        // rows, e.g. 5 ranks give [marker, rank 4, rank 5].
        if(ranks.size() > 3) {
            this.items.add(new RankHeaderMarker(this));
            this.topHeader.bind(first, second, third);
            this.items.addAll(ranks.subList(3, ranks.size()));
        }
        else if(first != null && first.rank > 0) {
            this.items.add(new RankHeaderMarker(this));
            this.topHeader.bind(first, second, third);
            if(second != null && second.rank == 0) {
                this.items.add(second);
            }

            if(third != null && third.rank == 0) {
                this.items.add(third);
            }
        }
        else {
            // When the first entry is missing or unranked there is no header and every entry
            // becomes a plain row.
            this.items.addAll(ranks);
        }

        this.notifyDataSetChanged();
    }

    public final int getItemViewType(int position) {
        return this.items.get(position) instanceof RankHeaderMarker ? 1 : 0;
    }
}
