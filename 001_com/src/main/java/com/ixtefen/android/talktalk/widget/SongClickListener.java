/*
 * When a callback is set, builds a new play queue from the tapped row, in loop or random order.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

import java.util.Collections;

final class SongClickListener implements View.OnClickListener {
    final MusicListPopupWindow owner;

    SongClickListener(MusicListPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.callback != null) {
            // Taps on views without an Integer tag are ignored.
            if (v.getTag() instanceof Integer) {
                int position = (int) v.getTag();
                owner.playQueue.clear();
                if (owner.playMode == MusicListPopupWindow.PLAY_MODE_LOOP) {
                    // Loop order starts at the tapped row and wraps: tapping 2 of four songs gives
                    // 2, 3, 0, 1.
                    for (int idx = position; idx < owner.songs.size(); idx++) {
                        owner.playQueue.add(idx);
                    }
                    for (int idx = 0; idx < position; idx++) {
                        owner.playQueue.add(idx);
                    }
                } else {
                    for (int idx = 0; idx < owner.songs.size(); idx++) {
                        if (idx != position) {
                            owner.playQueue.add(idx);
                        }
                    }
                    // Random order shuffles the other songs and puts the tapped song first.
                    Collections.shuffle(owner.playQueue);
                    owner.playQueue.addFirst(position);
                }

                owner.queueIndex = 0;
                // Only when no song is current does the queue's head become currentSong. Otherwise
                // currentSong is kept and queueIndex moves to the last entry.
                if (owner.currentSong == null) {
                    int idx = owner.playQueue.get(owner.queueIndex);
                    owner.currentSong = owner.songs.get(idx);
                } else {
                    owner.queueIndex = owner.playQueue.size() - 1;
                }
            }
        }
    }
}
