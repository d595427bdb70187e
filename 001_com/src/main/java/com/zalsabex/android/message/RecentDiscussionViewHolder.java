/*
 * Row holder for discussion items that adds nothing to RecentViewHolder's behavior.
 */
package com.zalsabex.android.message;

import android.view.View;

public final class RecentDiscussionViewHolder extends RecentViewHolder {

    public RecentDiscussionViewHolder(final View itemView) {
        super(itemView);
    }

}
