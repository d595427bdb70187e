/*
 * Holds one hashtag row of a RecyclerView, finding its label once at creation so binding code
 * reads getTagLabel instead of searching the row again.
 */
package com.zalsabex.video.editing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.video.VideoViewIds;
import com.ixtefen.android.widget.BTextView;

public final class HashTagViewHolder extends RecyclerView.ViewHolder {
    private final TextView tagLabel;

    public final TextView getTagLabel() {
        return this.tagLabel;
    }

    public HashTagViewHolder(View itemView) {
        super(itemView);
        BTextView label = (BTextView)itemView.findViewById(VideoViewIds.itemTagLabel);
        this.tagLabel = (TextView)label;
    }
}
