/*
 * Handles on_remote_buzy_voice_call. Null events and events whose VoiceCallParty is another user
 * are dropped; a match moves the view to status 9, which plays the busy tone and shows the busy
 * message.
 */
package com.zalsabex.ui.view.calling.voice;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.voice.VoiceCallParty;

final class RemoteBusyEventHandler extends MainThreadListener {
    final BTCallingVoiceView view;

    RemoteBusyEventHandler(final BTCallingVoiceView view) {
        super();
        this.view = view;
    }

    @Override
    public void onEvent(final BusEvent busEvent) {
        if (busEvent == null || ((VoiceCallParty)busEvent.data).userId != this.view.userId) {
            return;
        }
        this.view.setCallState(9);
    }
}
