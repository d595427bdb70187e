package com.zalsabex.ui.view.calling.voice;

import android.view.View;

final class MuteClickListener implements View.OnClickListener {
    final BTCallingVoiceView view;

    MuteClickListener(final BTCallingVoiceView view) {
        this.view = view;
    }

    @Override
    public void onClick(final View v) {
        // Flips the microphone mute and the button's selected state together.
        view.toggleMute();
    }
}
