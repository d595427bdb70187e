/*
 * Moves the playback position while the user drags the seek bar, and updates the elapsed/total
 * text.
 */
package com.ixtefen.android.talktalk.widget;

import android.widget.SeekBar;

import com.ixtefen.android.talktalk.plugin.util.TimeUtils;

final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final MusicListPopupWindow owner;

    SeekBarListener(MusicListPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress updates from code are ignored, so only user drags change the position.
        if (fromUser) {
            // Scales progress to milliseconds, computed in long; currentSong must be set. Max 100,
            // progress 25 and duration 200000 give 50000.
            owner.position = progress * owner.currentSong.duration / seekBar.getMax();
            // Rebases startTime so the new position holds from now.
            owner.startTime = System.currentTimeMillis() - owner.position;
            owner.durationText.setText(TimeUtils.formatTime(owner.position) + "/" + owner.currentSong.durationText);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
