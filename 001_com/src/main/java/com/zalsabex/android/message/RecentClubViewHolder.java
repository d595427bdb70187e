/*
 * Row holder for club items. After the base RecentItem binding it shows the badge with the club
 * icon on every bind.
 */
package com.zalsabex.android.message;

import android.view.View;
import android.widget.ImageView;

import com.zalsabex.R;

public final class RecentClubViewHolder extends RecentViewHolder {
    public RecentClubViewHolder(final View itemView) {
        super(itemView);
    }

    public final void bind(RecentClubItem item) {
        super.bind((RecentItem) item);
        // Every club row sets the badge visible again, because a recycled row may have had it
        // hidden.
        ImageView badge = (ImageView) this.itemView.findViewById(R.id.badge);
        badge.setVisibility(View.VISIBLE);
        ImageView badge2 = (ImageView) this.itemView.findViewById(R.id.badge);
        badge2.setImageResource(R.drawable.element_ic_club);
    }
}
