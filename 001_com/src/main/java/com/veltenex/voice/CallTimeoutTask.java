/*
 * Delayed check that fires the call-timeout notifier with the remote party if the call is still
 * active but never connected (callStartTime 0).
 */
package com.veltenex.voice;

import com.veltenex.manager.hub.ManagerHub;

final class CallTimeoutTask implements Runnable {
    final VoiceCallManager owner;

    CallTimeoutTask(VoiceCallManager owner) {
        this.owner = owner;
    }

    public final void run() {
        if (owner.inCall && owner.callStartTime == 0) {
           ManagerHub.getInstance().notifiers.callTimeout().fire(owner.remoteSession);
        }
    }
}
