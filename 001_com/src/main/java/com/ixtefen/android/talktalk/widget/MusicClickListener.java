/*
 * Forwards a tap on the music row to the options callback when one is set, and always closes the
 * popup.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

final class MusicClickListener implements View.OnClickListener {
    final EffectsPopupWindow owner;

    MusicClickListener(EffectsPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onMusicSelected();
        }
        owner.dismiss();
    }
}
