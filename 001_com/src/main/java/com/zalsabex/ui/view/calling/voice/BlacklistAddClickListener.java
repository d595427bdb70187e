package com.zalsabex.ui.view.calling.voice;

import android.view.View;

final class BlacklistAddClickListener implements View.OnClickListener {
    final BTCallingVoiceView view;

    BlacklistAddClickListener(final BTCallingVoiceView view) {
        this.view = view;
    }

    @Override
    public void onClick(final View v) {
        // Asks first; BlockConfirmCallback sends the request when the popup confirms.
        view.showBlacklistConfirmDialog();
    }
}
