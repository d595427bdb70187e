/*
 * Handles on_remote_hang_voice_call by moving the view to status 7, which closes the screen, after
 * the hangup tone if the call was connected.
 */
package com.zalsabex.ui.view.calling.voice;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class CallEndedEventHandler extends MainThreadListener {
    final BTCallingVoiceView view;

    CallEndedEventHandler (final BTCallingVoiceView view) {
        super();
        this.view = view;
    }

    @Override
    public void onEvent(final BusEvent t) {
        this.view.setCallState(7);
    }
}
