/*
 * The view registers this for PERMISSION_RECORD_DENY on the network bus; any such event ends the
 * call through endCall, which moves the view to status 6.
 */
package com.zalsabex.ui.view.calling.voice;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class RemoteHangupEventHandler extends MainThreadListener {
    final BTCallingVoiceView view;

    RemoteHangupEventHandler(final BTCallingVoiceView view) {
        this.view = view;
    }

    @Override
    public void onEvent(final BusEvent e) {
        this.view.endCall();
    }
}
