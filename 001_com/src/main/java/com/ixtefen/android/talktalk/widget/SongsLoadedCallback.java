/*
 * Runs on the UI thread with the query result. It replaces the song list, refreshes the adapter,
 * and swaps between the list and the empty tip.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

import java.util.Collection;

final class SongsLoadedCallback implements bolts.Continuation {
    final MusicListPopupWindow owner;

    SongsLoadedCallback(MusicListPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public Object then(bolts.Task task) {
        int i = 0;
        // A null result leaves the list and the views unchanged.
        if (task.getResult() != null) {
            owner.songs.clear();
            owner.songs.addAll((Collection<SongItem>) task.getResult());
            owner.adapter.notifyDataSetChanged();
            if (owner.songs.size() > 0) {
                owner.emptyView.setVisibility(View.GONE);
                owner.songList.setVisibility(View.VISIBLE);
            } else {
                owner.emptyView.setVisibility(View.VISIBLE);
                owner.songList.setVisibility(View.GONE);
            }
            i = owner.songs.size();
        }
        // The count, or 0 for a null result, becomes the input of MimeTypeCheckCallback.
        return i;
    }
}
