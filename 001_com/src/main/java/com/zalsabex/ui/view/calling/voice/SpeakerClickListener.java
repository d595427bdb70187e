package com.zalsabex.ui.view.calling.voice;

import android.view.View;

final class SpeakerClickListener implements View.OnClickListener {
    final BTCallingVoiceView view;

    SpeakerClickListener(final BTCallingVoiceView view) {
        this.view = view;
    }

    @Override
    public void onClick(final View v) {
        // Flips the speakerphone and the button's selected state together.
        view.toggleSpeaker();
    }
}
