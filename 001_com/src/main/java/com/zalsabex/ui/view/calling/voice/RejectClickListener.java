/*
 * Click handler for the reject button; it ends the call through endCall, which moves the view to
 * status 6.
 */
package com.zalsabex.ui.view.calling.voice;

import android.view.View;

final class RejectClickListener implements View.OnClickListener {
    final BTCallingVoiceView view;

    RejectClickListener(final BTCallingVoiceView view) {
        this.view = view;
    }

    @Override
    public void onClick(final View view) {
        this.view.endCall();
    }
}
