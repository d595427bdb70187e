/*
 * Shows the handset-mode reminder toast; VoiceNoteManager posts one shared instance 1.5 seconds
 * after a play starts when handset mode is on.
 */
package com.veltenex.manager;

import com.zalsabex.resource.StringRes;
import com.veltenex.manager.core.ToastManager;

final class HandsetReminderTask implements Runnable {
    final VoiceNoteManager owner;

    HandsetReminderTask(VoiceNoteManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ToastManager.showToastRes(StringRes.label_handset_mode_on_reminder);
    }
}
