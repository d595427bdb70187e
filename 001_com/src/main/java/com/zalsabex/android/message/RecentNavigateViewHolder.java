/*
 * Plain RecyclerView holder whose constructor attaches a RecentNavClickListener, built from the
 * item view itself, unless the item view is null.
 */
package com.zalsabex.android.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class RecentNavigateViewHolder extends RecyclerView.ViewHolder {
    public RecentNavigateViewHolder(final View itemView) {
        super(itemView);
        if (itemView != null) {
            itemView.setOnClickListener((View.OnClickListener) new RecentNavClickListener(itemView));
        }
    }
}
