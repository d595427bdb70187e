/*
 * Holds one screenshot cell and caches its ImageView, which the gallery adapter always places as
 * the first child of the cell's LinearLayout.
 */
package com.zalsabex.game.ui.details.infotab;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

class GameScreenViewHolder extends RecyclerView.ViewHolder {
    ImageView mImageView;
    GameScreenViewHolder(LinearLayout itemView) {
        super(itemView);
        mImageView = (ImageView) itemView.getChildAt(0);
    }
}
