/*
 * Toggles the playing flag and the button image, acting only when a callback is set.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

import com.ixtefen.android.talktalk.plugin.DrawableRes;

final class PauseClickListener implements View.OnClickListener {
    final MusicListPopupWindow owner;

    PauseClickListener(MusicListPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.callback != null) {
            owner.playing = !owner.playing;
            if (owner.playing) {
                owner.pauseButton.setImageResource(DrawableRes.misic_ic_play);
            } else {
                owner.pauseButton.setImageResource(DrawableRes.misic_ic_pause);
                // Rebases startTime so elapsed time continues from the stored position. With
                // position 30000 and now 100000, startTime becomes 70000.
                owner.startTime = System.currentTimeMillis() - owner.position;
            }
        }
    }
}
