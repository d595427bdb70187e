/*
 * Binds the songs list into rows and marks the row of the current queue entry as playing.
 */
package com.ixtefen.android.talktalk.widget;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixtefen.android.talktalk.plugin.LayoutRes;
import com.ixtefen.android.talktalk.plugin.StyleRes;

import java.util.Locale;

final class SongAdapter extends RecyclerView.Adapter {
    final MusicListPopupWindow owner;

    SongAdapter(MusicListPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SongViewHolder viewHolder = (SongViewHolder) holder;
        SongItem songItem = owner.songs.get(position);
        // The default label is the 1-based number from the row position.
        viewHolder.idText.setText(
                    String.format(Locale.ENGLISH, "%d.", position + 1)
        );
        viewHolder.titleText.setText(songItem.title);
        viewHolder.durationView.setText(songItem.durationText);
        // The tag carries the row position, which SongClickListener reads to build the queue.
        viewHolder.layout.setTag(viewHolder.getAdapterPosition());
        viewHolder.layout.setOnClickListener(owner.itemClickListener);
        // Until a queue exists, rows keep the default binding. After that every row is either
        // reset or highlighted, because recycled holders can still carry the playing style.
        if (owner.queueIndex != -1) {
            // A row is playing when its position equals the song index at queueIndex in playQueue.
            // With queue 2, 3, 0, 1 at index 0, row 2 gets the icon and the uppercase title.
            if (owner.hasStarted && owner.currentSong != null && position == owner.playQueue.get(owner.queueIndex)) {
                viewHolder.idText.setText(owner.placeholderText);
                viewHolder.titleText.setTextAppearance(owner.context, StyleRes.TextLabel_djstreamsongplaying);
                viewHolder.titleText.setText(owner.currentSong.upperTitle);
            } else {
                // indexText matches the default label because SongsQueryCallable numbers songs in
                // list order.
                viewHolder.idText.setText(String.valueOf(songItem.indexText));
                viewHolder.titleText.setTextAppearance(owner.context, StyleRes.TextLabel_djstreamsong);
                viewHolder.titleText.setText(songItem.displayTitle);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(LayoutRes.layout_song_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return owner.songs.size();
    }
}
