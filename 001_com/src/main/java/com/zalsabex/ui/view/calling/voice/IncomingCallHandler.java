/*
 * Added to the connection online notifier. An outgoing call is rejected through VoiceCallManager
 * and moved to status 6; any other call is declined through declineCall, which sets status 5.
 */
package com.zalsabex.ui.view.calling.voice;

import com.veltenex.notify.Listener;
import com.veltenex.voice.VoiceCallManager;

final class IncomingCallHandler implements Listener {
    final BTCallingVoiceView view;

    IncomingCallHandler(final BTCallingVoiceView view) {
        this.view = view;
    }

    @Override
    public void fire(final Object bundle) {
        if (VoiceCallManager.getInstance().isOutgoingCall()) {
            VoiceCallManager.getInstance().rejectCall();
            this.view.setCallState(6);
        }
        else {
            this.view.declineCall();
        }
    }
}
