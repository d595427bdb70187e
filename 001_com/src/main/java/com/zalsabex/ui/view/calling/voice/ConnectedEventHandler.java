/*
 * Handles on_me_accept_voice_call by moving the view to status 4, which starts the duration timer
 * and shows the talking panel.
 */
package com.zalsabex.ui.view.calling.voice;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ConnectedEventHandler extends MainThreadListener {
    final BTCallingVoiceView view;

    ConnectedEventHandler(final BTCallingVoiceView view) {
        super();
        this.view = view;
    }

    @Override
    public void onEvent(final BusEvent e) {
        view.setCallState(4);
    }
}
