/*
 * Reacts to the music panel toggling by showing the option row and the record, close and done
 * buttons again. It then picks the music button's icon: the choose icon when expanded, the plain
 * one when collapsed.
 */
package com.zalsabex.video.recording;

import android.view.View;

import com.zalsabex.video.DrawableRes;
import com.zalsabex.video.editing.ToggleListener;

final class MusicStateListener implements ToggleListener {
    final BTVideoRecordActivity activity;

    MusicStateListener(BTVideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggled(boolean expanded) {
        activity.optionLayout.setVisibility(View.VISIBLE);
        activity.recordButton.setVisibility(View.VISIBLE);
        activity.closeButton.setVisibility(View.VISIBLE);
        activity.doneButton.setVisibility(View.VISIBLE);

        if (expanded) {
            // Only the top slot gets a drawable; the zeros clear the left, right and bottom slots.
            activity.musicButton.setCompoundDrawablesWithIntrinsicBounds(0, DrawableRes.video_ic_music_choose, 0, 0);
        } else {
            activity.musicButton.setCompoundDrawablesWithIntrinsicBounds(0, DrawableRes.video_ic_music, 0, 0);
        }
    }
}
