/*
 * Holds the views of one banner row in the ranking list. The info text and the detail button are
 * looked up once, when the row is created, so binding does not search for them again.
 */
package com.zalsabex.liveshow;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

final class BannerViewHolder extends RecyclerView.ViewHolder {
    View itemView;
    Context context;
    TextView bannerInfo;
    TextView detailButton;

    public BannerViewHolder(View itemView) {
        super(itemView);
        // The adapter inflates this row with a null parent, so the row sets full width and wrapped
        // height here.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        this.itemView = itemView;
        this.context = itemView.getContext();
        bannerInfo = (TextView) itemView.findViewById(ViewIds.rank_banner_info);
        detailButton = (TextView) itemView.findViewById(ViewIds.tt_detail_button);
    }
}
