package com.zalsabex.ui.view.calling.voice;

import android.view.View;

final class HangupClickListener implements View.OnClickListener {
    final BTCallingVoiceView view;

    HangupClickListener(final BTCallingVoiceView view) {
        this.view = view;
    }

    @Override
    public void onClick(final View v) {
        // Hangs up a running call: declineCall ends it through VoiceCallManager.finishCall and sets state 5, which closes the screen.
        view.declineCall();
    }
}
