/*
 * Caches a song row's subviews, found once when the row is created, so binding only sets text.
 * layout is the clickable part of the row and receives the position tag.
 */
package com.ixtefen.android.talktalk.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.IdRes;

final class SongViewHolder extends RecyclerView.ViewHolder {
    TextView idText;
    TextView titleText;
    View layout;
    TextView durationView;
    final SongAdapter adapter;

    SongViewHolder(SongAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        layout = itemView.findViewById(IdRes.tt_song_layout);
        idText = (TextView) itemView.findViewById(IdRes.tt_id);
        titleText = (TextView) itemView.findViewById(IdRes.tt_title);
        durationView = (TextView) itemView.findViewById(IdRes.tt_duration);
    }
}
