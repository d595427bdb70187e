/*
 * Switches between loop and random play. Once playback has started, it also rebuilds the queue so
 * the current song stays first.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

import com.ixtefen.android.talktalk.plugin.DrawableRes;

import java.util.Collections;

final class PlayModeClickListener implements View.OnClickListener {
    final MusicListPopupWindow owner;

    PlayModeClickListener(MusicListPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.playMode == MusicListPopupWindow.PLAY_MODE_LOOP) {
            owner.playMode = 1;
            owner.playModeButton.setImageResource(DrawableRes.music_ic_random);
        } else {
            owner.playMode = MusicListPopupWindow.PLAY_MODE_LOOP;
            owner.playModeButton.setImageResource(DrawableRes.music_ic_loop);
        }

        if (owner.hasStarted) {
            // The song now playing is read before the queue is cleared. hasStarted must imply that
            // queueIndex points into playQueue, or get throws.
            int currentSongIndex = owner.playQueue.get(owner.queueIndex);
            owner.playQueue.clear();
            if (owner.playMode == MusicListPopupWindow.PLAY_MODE_LOOP) {
                // Loop order runs from the current song to the end, then wraps. With five songs
                // and current song 3, the queue is 3, 4, 0, 1, 2.
                for (int idx = currentSongIndex; idx < owner.songs.size(); idx++) {
                    owner.playQueue.add(idx);
                }
                for (int idx = 0; idx < currentSongIndex; idx++) {
                    owner.playQueue.add(idx);
                }
            } else {
                for (int idx = 0; idx < owner.songs.size(); idx++) {
                    if (currentSongIndex != idx) {
                        owner.playQueue.add(idx);
                    }
                }
                // The other songs are shuffled, then the current one is put in front so it stays
                // at index 0.
                Collections.shuffle(owner.playQueue);
                owner.playQueue.addFirst(currentSongIndex);
            }
            // Index 0 holds the current song in both orders.
            owner.queueIndex = 0;
        }
    }
}
