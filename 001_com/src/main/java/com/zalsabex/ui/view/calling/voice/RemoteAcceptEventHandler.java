/*
 * Handles on_remote_accept_voice_call: when the event's VoiceCallParty user id matches the view's
 * user, the view moves to status 4; null events and events for other users are ignored.
 */
package com.zalsabex.ui.view.calling.voice;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.voice.VoiceCallParty;

final class RemoteAcceptEventHandler extends MainThreadListener {
    final BTCallingVoiceView view;

    RemoteAcceptEventHandler (final BTCallingVoiceView btCallingVoiceView) {
        super();
        this.view = btCallingVoiceView;
    }

    @Override
    public void onEvent(final BusEvent busEvent) {
        if (busEvent != null && ((VoiceCallParty)busEvent.data).userId == this.view.userId) {
            this.view.setCallState(4);
        }
    }
}
