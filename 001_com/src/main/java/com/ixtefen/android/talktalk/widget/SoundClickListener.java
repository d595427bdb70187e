/*
 * Forwards a tap on the sound row to the options callback. Unlike the other rows, it leaves the
 * popup open.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

final class SoundClickListener implements View.OnClickListener {
    final EffectsPopupWindow owner;

    SoundClickListener(EffectsPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onSoundSelected();
        }
    }
}
