/*
 * Handles on_remote_reject_voice_call by moving the view to status 8, which stops both tones and
 * closes the screen at once.
 */
package com.zalsabex.ui.view.calling.voice;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class CallRejectedEventHandler extends MainThreadListener {
    final BTCallingVoiceView view;

    CallRejectedEventHandler (final BTCallingVoiceView btCallingVoiceView) {
        super();
        this.view = btCallingVoiceView;
    }

    @Override
    public void onEvent(final BusEvent e) {
        this.view.setCallState(8);
    }
}
